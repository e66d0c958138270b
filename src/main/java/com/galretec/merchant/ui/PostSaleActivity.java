/*
 * Lists the goods of the order that was passed in and offers three after-sale routes. Refund only
 * and return-and-refund both open DrawbackOnlyActivity, with flag "0" or "1". An exchange opens
 * ChangeGoodsActivity for the first goods item. Every route uses request 89, so onActivityResult
 * can pass a child's result 86 up and close this screen.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.bean.Orders;
import com.galretec.merchant.adapters.OrderBuyAdapter;
import com.galretec.merchant.databinding.ActivityPostSaleBinding;

/**
 * 申请售后：订单（"key_order_return"）的商品，选择仅退款、退货退款或换货（换货为订单的第一件商品）。
 * 子页面提交成功（86）后本页也以 86 返回，订单页据此刷新。
 */
@Route(path = "/app/ui/PostSaleActivity")
public class PostSaleActivity extends BaseActivity {

    private Orders orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPostSaleBinding binding = ActivityPostSaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orders = (Orders) getIntent().getSerializableExtra("key_order_return");
        // The order's refund status is passed to the adapter along with the goods it lists.
        OrderBuyAdapter adapter = new OrderBuyAdapter(this, null, orders.getRefund_status());
        binding.recyclerStatusOrder.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerStatusOrder.setAdapter(adapter);
        adapter.addMoreData(orders.getGoods());
        binding.linearOnlyDrawback.setOnClickListener(v -> drawback("0"));
        binding.linearReturnGoods.setOnClickListener(v -> drawback("1"));
        binding.linearChangeGoods.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangeGoodsActivity.class);
            intent.putExtra("change_order_key", orders);
            // Only the first goods item of the order is sent, whatever the list holds.
            intent.putExtra("change_goods_key", orders.getGoods().get(0));
            startActivityForResult(intent, 89);
        });
    }

    private void drawback(String isReturnGoods) {
        Intent intent = new Intent(this, DrawbackOnlyActivity.class);
        intent.putExtra("key_order_return", orders);
        // The order status is sent separately, next to the whole order object.
        intent.putExtra("key_order_status", orders.getStatus());
        intent.putExtra("key_if_goods_return", isReturnGoods);
        startActivityForResult(intent, 89);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 86 && requestCode == 89) {
            setResult(86);
            finish();
        }
    }
}
