/*
 * Hosts one order list fragment, chosen by the order status passed in the intent under
 * "key_order_status". Status "2", "3" and "4" pick WaitStatusOrdersFragment,
 * WaitReceiveOrdersFragment and ReceivedOrdersFragment; any other value picks
 * AllStatusOrdersFragment. Each choice creates its fragment if needed, adds it to the container
 * once and then shows it.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galretec.merchant.R;
import com.galretec.merchant.fragments.AllStatusOrdersFragment;
import com.galretec.merchant.fragments.ReceivedOrdersFragment;
import com.galretec.merchant.fragments.WaitReceiveOrdersFragment;
import com.galretec.merchant.fragments.WaitStatusOrdersFragment;

public class OrderOtherActivity extends BaseActivity {

   private AllStatusOrdersFragment allStatusOrdersFragment;
   private WaitStatusOrdersFragment waitStatusOrdersFragment;
   private WaitReceiveOrdersFragment waitReceiveOrdersFragment;
   private ReceivedOrdersFragment receivedOrdersFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_other);
        // After recreation the fragment manager restores fragments that were already added, so the
        // choice runs only on first creation and no second copy is added.
        if(savedInstanceState==null){
            initData();
        }
    }

    private void initData(){
        String orderStatus = getIntent().getStringExtra("key_order_status");
        if(orderStatus.equals("2")){
            addWaitOrdersFragment();
        }else if(orderStatus.equals("3")){
            addWaitReceiveFragment();
        }else if(orderStatus.equals("4")){
            addReceivedFragment();
        }else{
            initFragment();
        }
    }

    private void initFragment(){
        if(allStatusOrdersFragment==null){
            allStatusOrdersFragment= AllStatusOrdersFragment.newInstance("","");
        }
        addFragment(allStatusOrdersFragment);
        showFragment(allStatusOrdersFragment);
    }
    private void addWaitOrdersFragment(){
        if(waitStatusOrdersFragment==null){
            waitStatusOrdersFragment = WaitStatusOrdersFragment.newInstance("","");
        }
        addFragment(waitStatusOrdersFragment);
        showFragment(waitStatusOrdersFragment);
    }
    private void addWaitReceiveFragment(){
        if(waitReceiveOrdersFragment==null){
            waitReceiveOrdersFragment=WaitReceiveOrdersFragment.newInstance("","");
        }
        addFragment(waitReceiveOrdersFragment);
        showFragment(waitReceiveOrdersFragment);
    }

    private void addReceivedFragment(){
        if(receivedOrdersFragment==null){
            receivedOrdersFragment=ReceivedOrdersFragment.newInstance("","");
        }
        addFragment(receivedOrdersFragment);
        showFragment(receivedOrdersFragment);
    }

    /**
     * The isAdded check keeps the same fragment from being added twice, which the fragment manager
     * does not allow.
     */
    private void addFragment(Fragment fragment){
        boolean isAdd = fragment.isAdded();
        if(!isAdd){
            FragmentTransaction  transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fr_otherOrder_container,fragment).commit();
        }
    }
    /**
     * Runs as a separate transaction after the add and makes a hidden fragment visible; a fragment
     * that was just added is already visible.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment).commit();
    }
}
