package com.valrotia.base

import android.content.pm.ActivityInfo
import androidx.databinding.DataBindingUtil
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.KeFuActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.databinding.ActivityKeFuBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityBindingTest {

    @Test
    fun screenOpensThroughBaseActivityAndItsBindingFindsTheViews() {
        val activity = Robolectric.buildActivity(KeFuActivity::class.java).setup().get()
        val binding = activity.binding!!
        // the binding came from the layout's tag through the module's mapper and holds the real views
        assertSame(activity.findViewById(R.id.tvButton), binding.tvButton)
        assertSame(activity.findViewById(R.id.toolbar), binding.toolbar)
        assertSame(binding, DataBindingUtil.getBinding<ActivityKeFuBinding>(binding.root))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // initView wired the button through mBinding
        binding.tvButton.performClick()
        assertEquals(ServiceH5Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
