package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.mine.bean.BillItemDetailsData;

import java.util.Map;

import rx.Observable;

/** One entry of the member's own bill history, by the id under "my-bill-item-id". */
@Route(path = "/app/ui/MyBillRecordDetailsActivity")
public class MyBillRecordDetailsActivity extends SellerCentreBalanceRecordDetailsActivity {

    @Override
    protected Observable<BillItemDetailsData> billDetails(RetrofitService service, Map<String, String> params) {
        return service.homeBillDetails(params);
    }
}
