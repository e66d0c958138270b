/*
 * Shows a bottom popup where the user picks one bill type from a grid and an optional date range,
 * then passes the type's keyName and both date strings to sureCallback. The binding is created in
 * onCreate from the popup's view, so nothing may read it earlier. Each date label opens a time
 * picker limited to the span from early 1970 to today, and the picked day is written back into
 * that same label as yyyy-MM-dd. Confirming checks the date order, then that both dates or neither
 * are set, then that a type is selected, before calling back and dismissing.
 */
package com.galretec.mine.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.galretec.common.extentions.singleClick
import com.galretec.common.extentions.valid
import com.galretec.common.utils.Utils
import com.galretec.mine.R
import com.galretec.mine.adapter.BillSortTypeAdapter
import com.galretec.mine.bean.ConfigTypeItem
import com.galretec.mine.databinding.DialogSelectBalanceTypeBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class SelectBalanceTypeDialog(
    context: Context,
    val configType: List<ConfigTypeItem>,
    val sureCallback: (types: String, startDate: String, endDate: String) -> Unit
) : BottomPopupView(context) {

    private var _binding: DialogSelectBalanceTypeBinding? = null

    /**
     * Throws if read before onCreate has set _binding or after it is cleared.
     */
    private val binding get() = _binding!!

    override fun getImplLayoutId(): Int = R.layout.dialog_select_balance_type

    override fun onCreate() {
        _binding = DialogSelectBalanceTypeBinding.bind(popupImplView)

        val adapter = BillSortTypeAdapter().apply {
            addMore(configType)
        }

        binding.gvOrderTypes.adapter = adapter
        binding.gvOrderTypes.setOnItemClickListener { _, _, position, _ ->
            adapter.checkSelectedItem(position)
        }

        binding.tvStartDate.singleClick {
            showTimePickerDialog(it)
        }

        binding.tvEndDate.singleClick {
            showTimePickerDialog(it)
        }

        binding.tvCancel.singleClick {
            dismiss()
        }

        binding.tvSure.singleClick {
            val type = adapter.getSelectedOne()?.keyName
            val startDate = binding.tvStartDate.text.toString()
            val endDate = binding.tvEndDate.text.toString()
            try {
                // If compare2Time throws ParseException the error is only printed and the checks
                // below still run.
                if (!Utils.compare2Time(startDate, endDate)) {
                    ToastUtils.showShort("起始日期不能晚于结束日期")
                    return@singleClick
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Exactly one of the two labels holding text is rejected; both empty passes through as
            // an unfiltered range.
            if (startDate.valid() && !endDate.valid() || !startDate.valid() && endDate.valid()) {
                ToastUtils.showLong("开始时间和结束时间都要选择哦")
            } else {
                // A selected item is required here; without one the dialog stays open.
                if (type == null) {
                    ToastUtils.showShort("请选择类型")
                    return@singleClick
                }
                sureCallback(type, startDate, endDate)
                dismiss()
            }

        }
    }

    private fun showTimePickerDialog(textView: TextView) {

        val startDate = Calendar.getInstance().also {
            // Indexed assignment calls Calendar.set(year, month, day), and months are zero-based,
            // so this is 1 February 1970 with the current time of day kept.
            it[1970, 1] = 1
        }
        val endDate = Calendar.getInstance().also {
            // Today's date string is split on '-' into year, month and day integers, and the month
            // is reduced by one when set.
            val month = TimeUtils.date2String(Date(), "yyyy-MM-dd")
            val year = month.split("-")[0].toInt()
            val mon = month.split("-")[1].toInt()
            val day = month.split("-")[2].toInt()
            // Calendar 的月份从 0 开始
            it[year, mon - 1] = day
        }

        // The picker opens on the current moment and only allows days between startDate and
        // endDate.
        val timePickerPopup = TimePickerPopup(context)
            .setDefaultDate(Calendar.getInstance())
            .setDateRange(startDate, endDate)
            .setTimePickerListener(object : TimePickerListener {
                override fun onTimeConfirm(date: Date, v: View?) {

                    // Writes into whichever label was tapped, so one method serves both the start
                    // and end fields.
                    textView.text = TimeUtils.date2String(date, "yyyy-MM-dd")
                }

                override fun onTimeChanged(date: Date?) {
                }
            })

        XPopup.Builder(context)
            .asCustom(timePickerPopup)
            .show()
    }
}
