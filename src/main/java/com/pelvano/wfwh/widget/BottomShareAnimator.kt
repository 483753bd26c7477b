package com.pelvano.wfwh.widget

import android.animation.TypeEvaluator

/**
 * 自定义的动画
 */
class BottomShareAnimator constructor(val mDuration: Float? = 10f) : TypeEvaluator<Float> {
    private val overshootTension = 1.10158f
    private fun calculate(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Overshoot curve: fraction 0 gives startValue, fraction 1 gives endValue, passing
        // beyond endValue on the way.
        return f3 * ((f / f4 - 1f) * (f / f4 - 1f) * ((overshootTension + 1f) * (f / f4 - 1f) + overshootTension) + 1f) + f2
    }
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        return calculate(mDuration!! * fraction, startValue, endValue - startValue, mDuration!!)
    }
}
