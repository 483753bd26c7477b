package com.pelvano.wfwh.widget

import android.animation.TypeEvaluator

/**
 * 自定义的动画
 */
class BottomShareAnimator constructor(val mDuration: Float? = 10f) : TypeEvaluator<Float> {
    private val overshootTension = 1.10158f
    private fun calculate(time: Float, start: Float, change: Float, duration: Float): Float {
        // Overshoot curve: fraction 0 gives startValue, fraction 1 gives endValue, passing
        // beyond endValue on the way.
        return change * ((time / duration - 1f) * (time / duration - 1f) * ((overshootTension + 1f) * (time / duration - 1f) + overshootTension) + 1f) + start
    }
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        return calculate(mDuration!! * fraction, startValue, endValue - startValue, mDuration!!)
    }
}
