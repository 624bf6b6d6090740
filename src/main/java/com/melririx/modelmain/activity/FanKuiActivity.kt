/*
 * Collects a feedback text and a contact string, checks them, then posts them through
 * PublicApiRequest on an IO coroutine while a progress dialog is shown. On success the progress is
 * dismissed and a FanKuiDialog is added; every failure dismisses it and shows the same toast. The
 * click handler must store lastOpinion before calling sendOpinion, because sendOpinion reads it as
 * the message, and sendJob is kept so onDestroy can stop the request.
 */
package com.melririx.modelmain.activity

import android.text.TextUtils
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityFanKuiBinding
import com.melririx.modelmain.dialog.my.FanKuiDialog
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.melririx.modelmain.util.DialogManagerTool
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FanKuiActivity : BaseActivity<ActivityFanKuiBinding>() {

    /**
     * Last text sent; it blocks submitting the same text twice and is kept even when the request
     * fails, so retrying identical text is refused.
     */
    private var lastOpinion=""

    /**
     * Running request, kept so onDestroy can cancel it.
     */
    private var sendJob: Job? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_fan_kui
    }

    override fun onDestroy() {
        // Dismiss only while the job runs; a finished job has already scheduled its own dismissal
        // on the main thread.
        if (sendJob?.isActive == true) {
            DialogManagerTool.dismissProgress()
        }
        sendJob?.cancel()
        super.onDestroy()
    }

    override fun initView() {
        mBinding?.apply {
            tvFanKui.setOnClickListener {
                val opinion = etContent.text.toString()
                val contact = etLianxi.text.toString()

                // Both fields are required; a value of only spaces is not empty and passes.
                if(TextUtils.isEmpty(opinion)||TextUtils.isEmpty(contact)){
                    CommonUtils.showToast("请输入完整信息！")
                    return@setOnClickListener
                }
                if(opinion==lastOpinion){
                    CommonUtils.showToast("请输入不同的建议哦！")
                    return@setOnClickListener
                }
                DialogManagerTool.showProgress(this@FanKuiActivity,"正在为您反馈信息中！请稍等。")
                // Must be set before sendOpinion, which reads it as the message.
                lastOpinion=opinion
                sendOpinion(contact)
            }
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }




    }

    private fun sendOpinion(contact:String){
        // Starts from the shared base map and adds fixed placeholder user fields plus the contact
        // and message.
        val baseHaMap = PublicApiConst.getBaseHaMap()
        baseHaMap["userId"] = 0
        baseHaMap["userName"] = ""

        baseHaMap["contact"] = contact
        baseHaMap["message"] = lastOpinion
        baseHaMap["token"] = "1"
        baseHaMap["withoutToken"] = "1"
        // The request runs on an IO thread; each result branch switches to Main before touching
        // dialogs or toasts.
        sendJob = CoroutineScope(Dispatchers.IO).launch {
            val requestByApi: PublicApiRequest =
                NetWork.getService(PublicApiRequest::class.java)

            val jsonObject = PublicApiConst.getRequestBody(baseHaMap)
                val result =
                    requestByApi.postOpinion(jsonObject)
                when (result) {
                    is NetworkResponse.Success -> {
                        launch(Dispatchers.Main) {
                            DialogManagerTool.dismissProgress()
                            // commitAllowingStateLoss adds the dialog without throwing if the
                            // activity state was already saved.
                            FanKuiDialog.newInstance(){

                            }.let { supportFragmentManager.beginTransaction().add(it,"fankui_dialog").commitAllowingStateLoss() }
                            }

                        }
                    is NetworkResponse.ApiError -> {
                        // Each error variant dismisses the progress, logs its own detail field,
                        // then shows the same failure toast.
                        CoroutineScope(Dispatchers.Main).launch {
                            DialogManagerTool.dismissProgress()
                            CommonUtils.logError("error:${result.body}")
                            CommonUtils.showToast("反馈失败，发生未知错误")
                        }
                        }

                    is NetworkResponse.NetworkError -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            DialogManagerTool.dismissProgress()
                            CommonUtils.logError("error:${result.message}")
                            CommonUtils.showToast("反馈失败，发生未知错误")
                        }
                        }

                    is NetworkResponse.UnknownError -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            DialogManagerTool.dismissProgress()
                            CommonUtils.logError("error:${result.error}")
                            CommonUtils.showToast("反馈失败，发生未知错误")
                        }

                        }

                    else -> {
                        // Catches any other NetworkResponse subtype, with nothing to log.
                        CoroutineScope(Dispatchers.Main).launch {
                            DialogManagerTool.dismissProgress()
                            CommonUtils.showToast("反馈失败，发生未知错误")
                        }

                    }
                }

        }
    }



}
