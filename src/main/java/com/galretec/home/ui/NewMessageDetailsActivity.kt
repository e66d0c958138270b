/*
 * Loads one message by id and shows its title, time and content. onCreate reads the id from the
 * intent, and getData posts it with the token to message/info.html. The callback fills the
 * binding's views on success, or shows a dialog or toast on error or failure, each branch first
 * returning if the screen is finished.
 */
package com.galretec.home.ui

import android.os.Bundle
import com.galretec.common.base.view.BaseActivity
import com.galretec.common.bean.MessageItemDetailsData
import com.galretec.common.interfaces.OkHttpCallback
import com.galretec.common.utils.AppConfig
import com.galretec.common.utils.ConstantOnly
import com.galretec.common.utils.OkHttpUtils
import com.galretec.home.databinding.ActivityNewMessageDetailsBinding

/**
 * 消息详情: opened from NewMessageListActivity with the message id in "extra_message_id";
 * shows the title, date and content of message/info.html.
 */
class NewMessageDetailsActivity : BaseActivity<ActivityNewMessageDetailsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, and the request is still sent with it.
        getData(intent.getStringExtra("extra_message_id") ?: "")
    }

    private fun getData(id: String) {
        val requestParams = OkHttpUtils.RequestParams(AppConfig.baseCommonUrl + "message/info.html", "POST")
            .withTag(this)
            .addBody("token", ConstantOnly.token)
            .addBody("id", id)
        OkHttpUtils.build(requestParams, object : OkHttpCallback<MessageItemDetailsData>() {
            override fun onSuccess(bean: MessageItemDetailsData) {
                if (isFinished) return
                val item = bean.info
                binding.tvTitle.text = item.title
                binding.tvDate.text = item.time
                binding.tvContent.text = item.content
            }

            override fun onError(code: Int, msg: String) {
                if (isFinished) return
                // Code 2 is handled as an expired login and gets the login dialog; any other code
                // shows the returned message as a toast.
                if (code == 2) {
                    showLoginExpireDialog(msg)
                } else {
                    showToastLong(msg)
                }
            }

            override fun onFailure(e: Exception) {
                if (isFinished) return
                showToastLong("网络连接失败")
            }
        })
    }
}
