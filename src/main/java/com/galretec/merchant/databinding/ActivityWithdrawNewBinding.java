/*
 * Holds typed references to the views of the activity_withdraw_new layout, so callers reach each
 * child without repeating lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds an instance only when
 * every lookup succeeds; otherwise it throws, naming the first ID it could not find. Every field
 * is final and set once in the private constructor, so an instance always reflects one inflated
 * view tree.
 */
package com.galretec.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galretec.merchant.R;

/**
 * The constructor is private and only bind calls it, so every instance has passed the full set of
 * ID checks.
 */
public final class ActivityWithdrawNewBinding implements ViewBinding {
    /**
     * This is the same object as lnrWithdraw, because bind passes the root view for both
     * arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is non-null after construction, because bind leaves for the error
     * path before the constructor on any null lookup.
     */
    @NonNull
    public final Button btnWithdrawExe;

    @NonNull
    public final EditText edtWithdrawMoney;

    /**
     * This field is not looked up by ID: bind assigns the root view itself here, so this field and
     * getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout lnrWithdraw;

    @NonNull
    public final LinearLayout lnrWithdrawBankCard;

    @NonNull
    public final LinearLayout lnrWithdrawRecord;

    @NonNull
    public final RecyclerView recyclerWithdrawList;

    @NonNull
    public final TextView tvWithdrawAllGo;

    @NonNull
    public final TextView tvWithdrawBalance;

    @NonNull
    public final TextView tvWithdrawBankCardNo;

    @NonNull
    public final TextView tvWithdrawBankName;

    @NonNull
    public final TextView tvWithdrawBankNum;

    @NonNull
    public final TextView tvWithdrawFeeMoney;

    @NonNull
    public final TextView tvWithdrawListNoData;

    @NonNull
    public final TextView tvWithdrawScope;

    @NonNull
    public final TextView tvWithdrawThanAll;

    /**
     * The constructor only stores references and performs no checks of its own; it relies on bind
     * having verified that every argument is non-null.
     */
    private ActivityWithdrawNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdrawExe,
            @NonNull EditText edtWithdrawMoney, @NonNull LinearLayout lnrWithdraw,
            @NonNull LinearLayout lnrWithdrawBankCard, @NonNull LinearLayout lnrWithdrawRecord,
            @NonNull RecyclerView recyclerWithdrawList, @NonNull TextView tvWithdrawAllGo,
            @NonNull TextView tvWithdrawBalance, @NonNull TextView tvWithdrawBankCardNo,
            @NonNull TextView tvWithdrawBankName, @NonNull TextView tvWithdrawBankNum,
            @NonNull TextView tvWithdrawFeeMoney, @NonNull TextView tvWithdrawListNoData,
            @NonNull TextView tvWithdrawScope, @NonNull TextView tvWithdrawThanAll) {
        this.rootView = rootView;
        this.btnWithdrawExe = btnWithdrawExe;
        this.edtWithdrawMoney = edtWithdrawMoney;
        this.lnrWithdraw = lnrWithdraw;
        this.lnrWithdrawBankCard = lnrWithdrawBankCard;
        this.lnrWithdrawRecord = lnrWithdrawRecord;
        this.recyclerWithdrawList = recyclerWithdrawList;
        this.tvWithdrawAllGo = tvWithdrawAllGo;
        this.tvWithdrawBalance = tvWithdrawBalance;
        this.tvWithdrawBankCardNo = tvWithdrawBankCardNo;
        this.tvWithdrawBankName = tvWithdrawBankName;
        this.tvWithdrawBankNum = tvWithdrawBankNum;
        this.tvWithdrawFeeMoney = tvWithdrawFeeMoney;
        this.tvWithdrawListNoData = tvWithdrawListNoData;
        this.tvWithdrawScope = tvWithdrawScope;
        this.tvWithdrawThanAll = tvWithdrawThanAll;
    }

    /**
     * The return type is narrowed from ViewBinding's View to LinearLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot resolve the root's parent-dependent layout params, and
     * the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // it. The attachment is left to the explicit addView below, so the value handed to bind is
        // always the inflated layout and never the parent.
        View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the code after a break knows which view was
        // absent.
        int id;
        // The labeled block gives a single exit. A failed lookup breaks to the error path, success
        // returns from inside the block, and so the code after the block runs only on failure.
        missingId: {
            // findViewById searches the root and its descendants and returns null when no view has
            // this ID.
            id = R.id.btn_withdraw_exe;
            Button btnWithdrawExe = (Button) rootView.findViewById(id);
            if (btnWithdrawExe == null) {
                break missingId;
            }

            id = R.id.edt_withdraw_money;
            EditText edtWithdrawMoney = (EditText) rootView.findViewById(id);
            if (edtWithdrawMoney == null) {
                break missingId;
            }

            // No lookup happens here, so this cannot be missing, and id keeps the previous value.
            LinearLayout lnrWithdraw = (LinearLayout) rootView;

            id = R.id.lnr_withdraw_bankCard;
            LinearLayout lnrWithdrawBankCard = (LinearLayout) rootView.findViewById(id);
            if (lnrWithdrawBankCard == null) {
                break missingId;
            }

            id = R.id.lnr_withdraw_record;
            LinearLayout lnrWithdrawRecord = (LinearLayout) rootView.findViewById(id);
            if (lnrWithdrawRecord == null) {
                break missingId;
            }

            id = R.id.recycler_withdraw_list;
            RecyclerView recyclerWithdrawList = (RecyclerView) rootView.findViewById(id);
            if (recyclerWithdrawList == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_allGo;
            TextView tvWithdrawAllGo = (TextView) rootView.findViewById(id);
            if (tvWithdrawAllGo == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_balance;
            TextView tvWithdrawBalance = (TextView) rootView.findViewById(id);
            if (tvWithdrawBalance == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_bankCardNo;
            TextView tvWithdrawBankCardNo = (TextView) rootView.findViewById(id);
            if (tvWithdrawBankCardNo == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_bankName;
            TextView tvWithdrawBankName = (TextView) rootView.findViewById(id);
            if (tvWithdrawBankName == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_bankNum;
            TextView tvWithdrawBankNum = (TextView) rootView.findViewById(id);
            if (tvWithdrawBankNum == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_feeMoney;
            TextView tvWithdrawFeeMoney = (TextView) rootView.findViewById(id);
            if (tvWithdrawFeeMoney == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_listNoData;
            TextView tvWithdrawListNoData = (TextView) rootView.findViewById(id);
            if (tvWithdrawListNoData == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_scope;
            TextView tvWithdrawScope = (TextView) rootView.findViewById(id);
            if (tvWithdrawScope == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_than_all;
            TextView tvWithdrawThanAll = (TextView) rootView.findViewById(id);
            if (tvWithdrawThanAll == null) {
                break missingId;
            }

            // This is reached only after all fourteen lookups returned non-null views.
            return new ActivityWithdrawNewBinding((LinearLayout) rootView, btnWithdrawExe,
                    edtWithdrawMoney, lnrWithdraw, lnrWithdrawBankCard, lnrWithdrawRecord,
                    recyclerWithdrawList, tvWithdrawAllGo, tvWithdrawBalance, tvWithdrawBankCardNo,
                    tvWithdrawBankName, tvWithdrawBankNum, tvWithdrawFeeMoney, tvWithdrawListNoData,
                    tvWithdrawScope, tvWithdrawThanAll);
        }
        // Converts the numeric ID into its resource name for the message. For example, if
        // tv_withdraw_balance is absent, the break happens with id set to
        // R.id.tv_withdraw_balance, and the name has the form package:id/tv_withdraw_balance. Only
        // the first absent view is reported, even when later ones are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
