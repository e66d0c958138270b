/*
 * Shows a shop's description string, supplied when the fragment is created, in one TextView.
 * newInstance stores the string in the arguments, onCreate copies it into shopDetails, and
 * onViewCreated assigns it to tvShopDetails.
 */
package com.galretec.home.ui

import android.os.Bundle
import android.view.View
import com.galretec.common.base.view.BaseFragment
import com.galretec.home.databinding.FragmentShopDetailsBinding

class ShopDetailsFragment : BaseFragment<FragmentShopDetailsBinding>() {

    /**
     * Stays null when the arguments lack the key, and the TextView then shows no text.
     */
    private var shopDetails: String? = null

    companion object {
        private const val ARG_SHOP_DETAILS = "arg_shop_details"

        @JvmStatic
        fun newInstance(shopDetails: String) =
            ShopDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SHOP_DETAILS, shopDetails)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopDetails = it.getString(ARG_SHOP_DETAILS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvShopDetails.text = shopDetails
    }
}
