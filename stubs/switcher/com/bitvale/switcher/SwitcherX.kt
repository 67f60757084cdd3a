package com.bitvale.switcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for SwitcherX of io.github.bitvale:switcher, which no registry here serves: a plain
 * on/off switch with only the members the app calls. A tap flips it and tells the listener; it
 * draws a green bar with its knob on the right when on, a grey one with the knob on the left when off.
 */
class SwitcherX @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var isChecked = false
        private set
    private var listener: ((Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setOnClickListener {
            setChecked(!isChecked)
            listener?.invoke(isChecked)
        }
    }

    /**
     * `withAnimation` is ignored here; the library's switch animates the change when it is true.
     */
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        isChecked = checked
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: (checked: Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((56 * density).toInt(), widthMeasureSpec),
            resolveSize((32 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.color = if (isChecked) Color.rgb(46, 125, 50) else Color.rgb(158, 158, 158)
        canvas.drawRoundRect(0f, 0f, w, h, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isChecked) w - h / 2 else h / 2, h / 2, h / 2 - 4, paint)
    }
}
