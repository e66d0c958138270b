/*
 * Shows a paged list of adverts in a RecyclerView, where a marker item flagged as footer can sit
 * at the end of the list and is drawn as a loading row. getItemViewType reads that flag, and
 * onCreateViewHolder and onBindViewHolder branch on it. Body rows show the creation time, the
 * title and a bracketed, coloured status label. Depending on the status code, a row also shows
 * undo and delete buttons. Each button posts the advert id with the shared token and, on the exact
 * success message, changes the list in place and redraws it. A lazily built tip dialog is shown
 * while each request runs. Callers manage the footer through setFooter, removeFooter and
 * setFooterStatus, all of which change the list given to the constructor.
 */
package com.galretec.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mine.R;
import com.galretec.mine.bean.AdvertItem;
import com.galretec.mine.ui.ADMarketingActivity;
import com.galretec.mine.ui.ADMarketingCreateActivity;
import com.kuyu.base.callback.OkCallback;
import com.kuyu.base.net.HttpCaller;
import com.kuyu.base.parser.OkTextParser;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ADMarketingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type numbers returned by getItemViewType. In this adapter the body is 1 and the footer
     * is 2.
     */
    private final int TYPE_BODY = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Public footer states that callers pass to setFooterStatus and that onBindViewHolder compares
     * against.
     */
    public static int FOOTER_STATUS_LOADING = 0;
    public static int FOOTER_STATUS_COMPLETED = 1;
    /**
     * Current footer state. It starts at 0, so a newly added footer shows its spinner until
     * setFooterStatus changes it.
     */
    private int FOOTER_STATUS = 0;
    private List<AdvertItem> advertItems;
    private Context context;
    private QMUITipDialog waitDialog;
    /**
     * Labels indexed by the numeric status code, so code 0 maps to status[0] and so on up to 4.
     */
    private String[] status = new String[]{"待审", "已发", "撤销", "驳回", "删除"};

    public class BodyHolder extends RecyclerView.ViewHolder {
        private TextView tvAdStatus;
        private TextView tvAdDes;
        private TextView tvAdCreateTime;
        private TextView tvUndo;
        private TextView tvDel;
        private CardView adCard;

        public BodyHolder(View itemView) {
            super(itemView);
            tvAdStatus = itemView.findViewById(R.id.tvAdStatus);
            tvAdDes = itemView.findViewById(R.id.tvAdDes);
            tvAdCreateTime = itemView.findViewById(R.id.tvAdCreateTime);
            tvUndo = itemView.findViewById(R.id.tvUndo);
            tvDel = itemView.findViewById(R.id.tvDel);
            adCard = (CardView) itemView.findViewById(R.id.adCard);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoadingStatus;

        public FooterHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pbLoading);
            tvLoadingStatus = itemView.findViewById(R.id.tvLoadingStatus);
        }
    }

    public ADMarketingAdapter(List<AdvertItem> advertItems, Context context) {
        this.advertItems = advertItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count includes the footer marker when one has been appended.
        return advertItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_BODY gets the footer layout.
        if (viewType == TYPE_BODY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adlist_admarketing_body, parent, false);
            return new BodyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admarketing_loading_footer, parent, false);
            return new FooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            if (FOOTER_STATUS == FOOTER_STATUS_LOADING) {
                footerHolder.pbLoading.setVisibility(View.VISIBLE);
                footerHolder.tvLoadingStatus.setText("加载中");
            } else {
                footerHolder.pbLoading.setVisibility(View.GONE);
                // When loading is complete, a size of 1 means the footer marker is the only entry,
                // so the empty-list text is shown instead of the end-of-list text.
                footerHolder.tvLoadingStatus.setText(advertItems.size() == 1 ? "没有更多数据" : "~到底啦~");
            }
        } else if (holder instanceof BodyHolder) {
            final AdvertItem item = advertItems.get(position);
            final BodyHolder bodyHolder = (BodyHolder) holder;
            bodyHolder.tvAdCreateTime.setText(item.getCreate_time());
            bodyHolder.tvAdDes.setText(item.getTitle());
            // The status string is parsed as an int and used as an index only when it is at most
            // status.length - 1, which is 4. For example "3" yields status[3], while "7" falls
            // back to the unknown label.
            SpannableString ss = new SpannableString("[" + (status.length - 1 >= Integer.parseInt(item.getStatus()) ? status[Integer.parseInt(item.getStatus())] : "未知") + "]");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#E5B19B"));
            // The span runs from 1 to length - 1 so only the label is coloured and not the
            // brackets. For example, a 4-character label gives a length of 6 and a span of 1 to 5.
            ss.setSpan(span, 1, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyHolder.tvAdStatus.setText(ss);
            // Both buttons are made visible again before the switch because holders are recycled.
            // Without this, a row could keep buttons hidden for an earlier item. Code "4" and any
            // unlisted code keep both buttons.
            bodyHolder.tvDel.setVisibility(View.VISIBLE);
            bodyHolder.tvUndo.setVisibility(View.VISIBLE);
            //  0待审核  1审核通过  2已撤销  3驳回 4删除
            switch (item.getStatus()) {
                case "0":
                    //待审核
                    bodyHolder.tvDel.setVisibility(View.GONE);
                    break;
                case "2":
                    //已撤销
                    bodyHolder.tvUndo.setVisibility(View.GONE);
                    break;
                case "1":
                case "3":
                    //审核通过&&驳回
                    bodyHolder.tvDel.setVisibility(View.GONE);
                    bodyHolder.tvUndo.setVisibility(View.GONE);
                    break;
            }
            bodyHolder.tvUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before the request and dismissed in both the success and
                    // failure callbacks.
                    showWaitingDialog(true);
                    Map<String, String> params = new HashMap<>();
                    params.put("token", ConstantOnly.token);
                    params.put("id", item.getId());
                    HttpCaller.post().tag(context).url(AppConfig.baseCommonUrl + "advert/cancel.html").setParams(params).
                            enqueue(new OkCallback<String>(new OkTextParser()) {
                                @Override
                                public void onSuccess(int i, String s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        ToastUtils.showShort(jsonObject.optString("message"));
                                        // Only this exact message counts as success. The item at
                                        // the bound position is then set to status "2", and the
                                        // redraw hides its undo button.
                                        if (jsonObject.optString("message").equals("撤销成功")) {
                                            advertItems.get(position).setStatus("2");
                                            notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        // A response that is not JSON is only printed. Execution
                                        // still reaches the dismiss below.
                                        e.printStackTrace();
                                    }
                                    showWaitingDialog(false);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                                    showWaitingDialog(false);
                                }
                            });
                }
            });
            bodyHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWaitingDialog(true);
                    Map<String, String> params = new HashMap<>();
                    params.put("token", ConstantOnly.token);
                    params.put("id", item.getId());
                    // Delete posts the same token and id parameters as undo, but to the delete
                    // endpoint.
                    HttpCaller.post().tag(context).url(AppConfig.baseCommonUrl + "advert/del.html").setParams(params).
                            enqueue(new OkCallback<String>(new OkTextParser()) {
                                @Override
                                public void onSuccess(int i, String s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        ToastUtils.showShort(jsonObject.optString("message"));
                                        if (jsonObject.optString("message").equals("删除成功")) {
                                            // On the exact success message, the entry at the
                                            // position captured when the row was bound is removed,
                                            // and the whole list is redrawn.
                                            advertItems.remove(position);
                                            notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    showWaitingDialog(false);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                                    showWaitingDialog(false);
                                }
                            });
                }
            });
            bodyHolder.adCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 and the advert id are passed to the create screen. Request code 1
                    // routes the result back to the activity's onActivityResult. The cast requires
                    // context to be an ADMarketingActivity, or it throws ClassCastException.
                    Intent intent = new Intent(context, ADMarketingCreateActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", item.getId());
                    ((ADMarketingActivity) context).startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is recognised only by the item's isFooter flag, not by its position.
        return advertItems.get(position).isFooter() ? TYPE_FOOTER : TYPE_BODY;
    }

    /**
     * Drops whatever entry is last, which is setFooter's marker if nothing was appended after it.
     * An empty list is left untouched.
     */
    public void removeFooter() {
        if (advertItems.size() != 0) {
            advertItems.remove(advertItems.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void setFooter() {
        // Appends a blank AdvertItem flagged as footer, so it becomes the last position and binds
        // as a FooterHolder.
        advertItems.add(new AdvertItem().isFooter(true));
        notifyDataSetChanged();
    }

    public void setFooterStatus(int FOOTER_STATUS) {
        // The whole list is redrawn so the footer row rebinds with the new state.
        this.FOOTER_STATUS = FOOTER_STATUS;
        notifyDataSetChanged();
    }

    public void showWaitingDialog(boolean isLoading) {
        // The dialog is built once from the adapter's context on the first call and reused
        // afterwards. Passing true shows it and passing false dismisses it.
        if (waitDialog == null) {
            waitDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("请求中")
                    .create();
        }
        if (isLoading) {
            waitDialog.show();
        } else {
            waitDialog.dismiss();
        }
    }
}
