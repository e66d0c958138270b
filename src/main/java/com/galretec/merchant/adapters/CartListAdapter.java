/*
 * Drives a shopping cart list in which each row shows a product's image, name, option, points
 * price and quantity. The user can step the quantity, open the option, or toggle the row's checked
 * state. Every change is reported through OnItemCheckListener: quantity and option taps send an
 * action code, and check toggles send a formatted points total. The item objects carry both the
 * checked flag and the quantity, so the selection getters and checkAll read and write the same
 * state the rows display. A CartStatusCl supplied by the owner decides check-all behaviour and
 * whether out-of-stock rows may be toggled.
 */
package com.galretec.merchant.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MallCategoryShop;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.mall.bean.CartStatusCl;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnItemCheckListener;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {

    private final List<MallCategoryShop> mValues = new ArrayList<>();
    private final OnItemCheckListener mListener;
    private Map<String, Integer> checkBoxMap = new HashMap<>();
    private RoundedCorners roundedCorners = new RoundedCorners(10);
    private int curPos = -1;

    private Activity context;

    /**
     * Set from the string handed to addMoreData and moved by one unit price on each successful
     * plus or minus tap.
     */
    private double allGoodsMoney;// 总金额

    /**
     * Shared with the owner; its check-all type and manage status are read at the moment checkAll
     * runs or a row is tapped, not cached.
     */
    private CartStatusCl cartStatusCl;

    public CartListAdapter(Activity context, OnItemCheckListener listener, CartStatusCl cartStatusCl) {
        mListener = listener;

        this.context = context;

        this.cartStatusCl = cartStatusCl;
    }

    //替换为新数据
    public void addMoreData(List<MallCategoryShop> addItems, String allGoodsMoneyCk) {
        if (mValues != null && mValues.size() > 0) {
            mValues.clear();
        }
        curPos = -1;
        mValues.addAll(addItems);
        // A non-numeric string throws NumberFormatException here, after the rows are already
        // swapped but before notifyDataSetChanged.
        allGoodsMoney = Double.valueOf(allGoodsMoneyCk);
        notifyDataSetChanged();
    }

    //加载更多，添加数据
    public void loadMoreAddData(List<MallCategoryShop> addItems) {
        if (addItems == null || addItems.isEmpty()) {
            return;
        }
        curPos = -1;
        mValues.addAll(addItems);
        notifyDataSetChanged();
    }

    //获取选中的数据
    public List<MallCategoryShop> getSelectedItem() {
        List<MallCategoryShop> list = new ArrayList<>();
        for (MallCategoryShop item : mValues) {
            if (item.isChecked()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Unlike getSelectedItem, this drops checked items whose stock is zero or below, so only
     * purchasable rows are returned; the row click uses this list for its total.
     */
    public List<MallCategoryShop> getSelectedRemoveNoQuaItem() {
        List<MallCategoryShop> list = new ArrayList<>();
        for (MallCategoryShop item : mValues) {
            if (item.isChecked() && item.getShop_quantity() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    //按全选状态设置各商品选中
    public void checkAll() {
        Logout.e("当前购物车全选状态", "" + cartStatusCl.getCheckAllType());
        for (MallCategoryShop item : mValues) {
            // Type 3 checks every row, type 1 checks only rows with stock above zero, and any
            // other value unchecks all. Example: type 1 with stocks 5 and 0 leaves the first row
            // checked and the second unchecked.
            if (cartStatusCl.getCheckAllType() == 3) {
                item.setChecked(true);
            } else {
                if (cartStatusCl.getCheckAllType() == 1) {
                    if (item.getShop_quantity() > 0) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                } else {
                    item.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_cart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final int position = i;

        // The listeners below are attached anew on each bind and close over this bind's position,
        // unit price and stock.
        viewHolder.mItem = mValues.get(i);
        Glide.with(viewHolder.itemView.getContext()).load(viewHolder.mItem.getImage()).into(viewHolder.img_item_cart);

        viewHolder.tv_cart_name.setText(viewHolder.mItem.getName());

        String optionName = viewHolder.mItem.getGoods_option_name();
        // A null or empty option name falls back to the 'none' label.
        if (optionName == null || optionName.equals("")) {
            viewHolder.tv_cart_style.setText("规格：无");
        } else {
            viewHolder.tv_cart_style.setText("规格：" + viewHolder.mItem.getGoods_option_name());
        }
        viewHolder.tv_item_cart_money.setText(viewHolder.mItem.getPoints() + "布兜币");
        int pos = viewHolder.mItem.getQuantity();
        //这里的数量是给用户看得，实际的数量看商品的点击事件中list里的数据；
        viewHolder.tv_cart_real_count.setText("" + pos);

        //判断当前商品库存
        int shop_quantity = viewHolder.mItem.getShop_quantity();
        // Zero stock shows the off-shelf label in place of the option text, which also hides the
        // option tap target.
        if (shop_quantity == 0) {
            viewHolder.tv_goods_offshelf.setVisibility(View.VISIBLE);
            viewHolder.tv_cart_style.setVisibility(View.GONE);
        } else {
            viewHolder.tv_goods_offshelf.setVisibility(View.GONE);
            viewHolder.tv_cart_style.setVisibility(View.VISIBLE);
        }

        // Parsed once per bind; getPoints must hold a number or binding the row throws.
        double singleGoodsPrice = Double.valueOf(viewHolder.mItem.getPoints());//累加的值
        //当前商品选中
        viewHolder.cb_order.setChecked(viewHolder.mItem.isChecked());

        //设置商品减号的点击事件
        viewHolder.tv_reduce_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // shop_quantity was captured at bind time, so an off-shelf row shows the
                    // dialog and skips the listener entirely.
                    if (shop_quantity == 0) {
                        showMsgDialog("商品已下架");
                        return;
                    }
                    // The current count is read back from the displayed text, not from the item.
                    int curNumber = Integer.valueOf(viewHolder.tv_cart_real_count.getText().toString());
                    // At 1 the count stays put and only the minimum alert shows, yet the listener
                    // below is still called with code 0 and the unchanged item.
                    if (curNumber == 1) {
                        showMsgDialog(ConstantOnly.minValueAlert);
                    } else {
                        curNumber -= 1;
                        viewHolder.tv_cart_real_count.setText("" + curNumber);
                        viewHolder.mItem.setQuantity(curNumber);
                        allGoodsMoney -= singleGoodsPrice;
                    }
                    // Code 0 marks a minus tap and code 1 below marks a plus tap; position is the
                    // adapter index captured when this row was bound.
                    mListener.onItemClick(viewHolder.mItem, 0, position);
                }
            }
        });

        //设置商品添加按钮的点击事件
        viewHolder.tv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    if (shop_quantity == 0) {
                        showMsgDialog("商品已下架");
                        return;
                    }
                    int curNumber = Integer.valueOf(viewHolder.tv_cart_real_count.getText().toString());
                    // The upper limit is the stock. A count at or above it stops the increment.
                    if (curNumber >= shop_quantity) {
                        // Example: stock 3 with 3 showing gives the maximum alert and no change,
                        // but the listener still fires with code 1.
                        showMsgDialog(ConstantOnly.maxValueAlert);
                    } else {
                        curNumber += 1;
                        viewHolder.tv_cart_real_count.setText("" + curNumber);
                        viewHolder.mItem.setQuantity(curNumber);
                        allGoodsMoney += singleGoodsPrice;
                    }
                    mListener.onItemClick(viewHolder.mItem, 1, position);
                }
            }
        });

        //规格的点击事件
        viewHolder.tv_cart_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    //-1表示查看商品规格
                    mListener.onItemClick(viewHolder.mItem, -1, position);
                }
            }
        });

        // Tapping anywhere on the row toggles its checked flag; the CheckBox is only redrawn from
        // that flag on the next bind.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout.e("点击checkbox", "点击checkbox");

                //管理状态为“管理”时，无货商品不可勾选
                if (viewHolder.mItem.getShop_quantity() == 0 && cartStatusCl.getManageStatus().equals("管理")) {
                    return;
                }

                if (null != mListener) {
                    curPos = position;
                    viewHolder.mItem.setChecked(!viewHolder.mItem.isChecked());
                    // Rebinding every row redraws each CheckBox from the updated flag.
                    notifyDataSetChanged();
                    List<MallCategoryShop> list = getSelectedRemoveNoQuaItem();

                    Logout.e("选中checkbox中list大小", "" + list.size());
                    // The total is recomputed from the checked in-stock rows; the allGoodsMoney
                    // field is not used here. Example: rows of 2 × 15.5 and 1 × 4 give one
                    // listener call with the full total 35.
                    double allGoodsMoney = 0.00;
                    if (list.size() > 0) {
                        for (MallCategoryShop item : list) {
                            int curNumber = item.getQuantity();
                            allGoodsMoney += Double.parseDouble(item.getPoints()) * curNumber;
                        }
                        // The total is formatted by Tools.doubleToString and passed along with the
                        // tapped row's new checked state.
                        mListener.onItemClick(Tools.doubleToString(allGoodsMoney), viewHolder.mItem.isChecked());
                    } else {
                        // With nothing purchasable checked, the fixed string "0.00" is sent
                        // instead.
                        mListener.onItemClick("0.00", viewHolder.mItem.isChecked());
                    }

                }
            }
        });

    }

    /**
     * Shows a one-button message dialog that cannot be cancelled by back or by an outside touch;
     * only the confirm button dismisses it.
     */
    private void showMsgDialog(String msg) {
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(context, R.layout.dialog_message_btn_one);
        TextView tv_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_info.setText(msg);
        Button btnConfirm = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the row's views and the item last bound to it; mItem is reassigned on every bind, and
     * the click listeners read it through this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView img_item_cart;
        public final TextView tv_cart_name, tv_cart_style;
        public final TextView tv_item_cart_money;
        public final TextView tv_reduce_cart, tv_cart_real_count, tv_add_cart;
        public final TextView tv_goods_offshelf;
        public final CheckBox cb_order;
        public MallCategoryShop mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            img_item_cart = (ImageView) view.findViewById(R.id.img_item_cart);
            tv_cart_name = (TextView) view.findViewById(R.id.tv_cart_name);
            tv_cart_style = (TextView) view.findViewById(R.id.tv_cart_style);

            tv_item_cart_money = (TextView) view.findViewById(R.id.tv_item_cart_money);
            tv_reduce_cart = (TextView) view.findViewById(R.id.tv_reduce_cart);

            tv_cart_real_count = (TextView) view.findViewById(R.id.tv_cart_real_count);
            tv_add_cart = (TextView) view.findViewById(R.id.tv_add_cart);
            tv_goods_offshelf = (TextView) view.findViewById(R.id.tv_goods_offshelf);
            cb_order = (CheckBox) view.findViewById(R.id.cb_order);

        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }

}
