/*
 * Shows a member's orders in a radio-group tab bar with one fragment container. The checked-change
 * listener maps each radio button to a new fragment of the matching status and replaces the
 * container with it. The intent extra then picks which button to check first, and that check runs
 * the same listener to load the first list.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galretec.merchant.R;
import com.galretec.merchant.databinding.ActivityAllOrderBinding;
import com.galretec.merchant.fragments.AllStatusOrdersFragment;
import com.galretec.merchant.fragments.ReceivedOrdersFragment;
import com.galretec.merchant.fragments.WaitReceiveOrdersFragment;
import com.galretec.merchant.fragments.WaitStatusOrdersFragment;

/**
 * All of a member's orders, one tab per status: all, waiting to be sent, waiting to be received
 * and received. "radio_check_pos" (1, 2, 3) opens on that tab; without it the screen shows all.
 */
public class AllOrderActivity extends BaseActivity {

    private ActivityAllOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener must be set before check() below, because that first check is what puts the
        // first fragment into the container.
        binding.rgMallName.setOnCheckedChangeListener((group, checkedId) -> {
            Fragment tab;
            if (checkedId == R.id.rb_order_wait_send) {
                tab = WaitStatusOrdersFragment.newInstance("", "");
            } else if (checkedId == R.id.rb_order_wait_accept) {
                tab = WaitReceiveOrdersFragment.newInstance("", "");
            } else if (checkedId == R.id.rb_order_accepted) {
                tab = ReceivedOrdersFragment.newInstance("", "");
            } else {
                tab = AllStatusOrdersFragment.newInstance("", "");
            }
            // replace() drops the previous tab's fragment, so every switch builds a fresh list and
            // reloads it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_allOrders_container, tab).commit();
        });
        int[] tabs = {R.id.rb_order_all, R.id.rb_order_wait_send, R.id.rb_order_wait_accept, R.id.rb_order_accepted};
        int pos = getIntent().getIntExtra("radio_check_pos", 0);
        // Positions outside 0..3 fall back to 0. For example, pos 5 gives rb_order_all, and pos 2
        // gives rb_order_wait_accept.
        binding.rgMallName.check(tabs[pos >= 0 && pos < tabs.length ? pos : 0]);
    }
}
