/*
 * Shows a ranking panel, a header with gender, grade and region labels above a horizontally
 * scrolling RankChartView with two checkboxes, and can render itself offscreen to a JPEG file.
 * Text sizes and header margins are set in raw pixels scaled from screen height, not from display
 * density. bindData feeds the chart and fills or hides the header. saveViewAsImage2 parses JSON,
 * binds it in snapshot mode, forces a measure and layout at full screen size, scrolls the chart,
 * draws into a bitmap and crops its bottom-left part. saveBitmapToCache writes the crop into a
 * cache folder holding only the latest image and returns its path.
 */
package com.pririvex.web.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.app.helper.ViewUtils
import com.pririvex.web.R
import com.pririvex.web.data.model.RankChartBean
import utils.DeviceUtils
import util.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * 排行榜页面控件
 * 目前分为 Top内容区域 和 图标区域；其中图表区域由RankChartView承载
 */
class RankPageView : FrameLayout {

    private var barChartScrollView: HorizontalScrollView? = null
    private var barChartView: RankChartView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Called from each of the three constructors, so every construction path inflates and sizes
     * the same children.
     */
    private fun initViews() {
        // Screen height divided by 384 gives the scale factor, e.g. a 1920 px tall screen gives
        // 5.0.
        val screenDensity = DeviceUtils.getScreenHeight().toFloat() / 384

        // Passing this as root attaches the inflated layout to this view, so later findViewById
        // calls on this view also find these children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_rank_page, this)

        // 图表区域
        barChartScrollView = rootView.findViewById(R.id.bar_char_sv)
        barChartView = rootView.findViewById(R.id.bar_char_view)
        // Checkbox 1 and checkbox 2 forward their state to the chart as series 1 and series 2
        // through onCheckChanged.
        rootView.findViewById<CheckBox>(R.id.bar_char_cb1).let { cb1 ->
            cb1.setOnCheckedChangeListener { _, isChecked -> onCheckbox1Changed(isChecked) }
        }
        rootView.findViewById<CheckBox>(R.id.bar_char_cb2).let { cb2 ->
            cb2.setOnCheckedChangeListener { _, isChecked -> onCheckbox2Changed(isChecked) }
        }

        // top内容区
        val genderTopTextView = rootView.findViewById<TextView>(R.id.bar_char_gender_tv)
        val gradeTopTextView = rootView.findViewById<TextView>(R.id.bar_char_grade_tv)
        val regionTopTextView = rootView.findViewById<TextView>(R.id.bar_char_region_tv)
        val chartTopTextView1 = rootView.findViewById<TextView>(R.id.bar_char_top_tv1)
        val chartTopTextView2 = rootView.findViewById<TextView>(R.id.bar_char_top_tv2)
        val chartTopTextView3 = rootView.findViewById<TextView>(R.id.bar_char_top_tv3)
        val chartTopTextView4 = rootView.findViewById<TextView>(R.id.bar_char_top_tv4)
        val chartTopTextView5 = rootView.findViewById<TextView>(R.id.bar_char_top_tv5)
        val chartTopTextView6 = rootView.findViewById<TextView>(R.id.bar_char_top_tv6)
        // With a factor of 5.0, header labels become 30 px and the chart top labels 40 px.
        setTextSizePx(genderTopTextView, 6f * screenDensity)
        setTextSizePx(gradeTopTextView, 6f * screenDensity)
        setTextSizePx(regionTopTextView, 6f * screenDensity)
        setTextSizePx(chartTopTextView1, 8f * screenDensity)
        setTextSizePx(chartTopTextView2, 8f * screenDensity)
        setTextSizePx(chartTopTextView3, 8f * screenDensity)
        setTextSizePx(chartTopTextView4, 8f * screenDensity)
        setTextSizePx(chartTopTextView5, 8f * screenDensity)
        setTextSizePx(chartTopTextView6, 8f * screenDensity)
        // CheckBox extends TextView, so the same pixel helper sizes the checkbox captions.
        setTextSizePx(rootView.findViewById<CheckBox>(R.id.bar_char_cb1), 8f * screenDensity)
        setTextSizePx(rootView.findViewById<CheckBox>(R.id.bar_char_cb2), 8f * screenDensity)

        // 为排行榜的头部区域留出一点边距
        val pictwrapper = rootView.findViewById<LinearLayout>(R.id.top_content_root)
        // With a factor of 5.0, each side of the header gets a 75 px margin.
        applyMargins(pictwrapper, screenDensity)
    }

    private fun setTextSizePx(textView: TextView, sizePx: Float) {
        // Pixel units mean the size is used as is, with no further scaling by display density or
        // the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,sizePx)
    }

    private fun onCheckbox1Changed(isChecked: Boolean) {
        barChartView?.onCheckChanged(isChecked, 1)
    }

    private fun onCheckbox2Changed(isChecked: Boolean) {
        barChartView?.onCheckChanged(isChecked, 2)
    }

    /**
     * The directory is emptied before every write, so only the newest snapshot file remains; its
     * name is the current time in milliseconds. A failed write is printed and an empty string is
     * returned.
     */
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
        // 定义缓存目录路径
        val tempImg = context.getCacheDir() // 获取cache目录
        // mkdir creates only this one level, which is enough because the app cache directory
        // already exists.
        val parentDir = File(tempImg.absolutePath + File.separator + "tempImg") // 第一层目录
        if (!parentDir.exists())
            parentDir.mkdir()

        // Emptying the folder here makes any path returned by an earlier call point to a deleted
        // file.
        clearDirectory(parentDir)

        val currentTimeMillis = System.currentTimeMillis()
        val file = File(parentDir, ""+currentTimeMillis+".jpg") // 图片文件
        val filePath = file.absolutePath // 获取文件的绝对路径
        var fos: OutputStream? = null // 文件输出流
        try {
            fos = FileOutputStream(file) // 创建文件输出流
            // 将bitmap压缩成jpeg格式（100表示最高质量）
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            // Runs on success and on every early return, so the stream is closed in each path that
            // opened it.
            if (fos != null)
                fos.close()
        }

        Logger.e("RankPageView - filePath = $filePath")
        return filePath // 返回文件的绝对路径
    }

    /**
     * Returns the path of the saved JPEG, or an empty string when saving fails; widthPercent and
     * heightPercent act as fractions of the view size, and values above 1 make the crop exceed the
     * source bitmap.
     */
    fun saveViewAsImage2(
        context: Context,
        currentIndex: Int,
        widthPercent: Float,
        heightPercent: Float,
        json: String
    ): String {
        val jsonObject = JSON.parseObject(json, RankChartBean::class.java) // 将传入的参数转化为RankChartBean对象

        // The snapshot flag lets the chart bind differently from on-screen use before anything is
        // measured or drawn.
        bindData(jsonObject,true)

        // Measuring and laying out exactly at screen size gives the view real width and height
        // even when it is not attached; otherwise they would be 0 and createBitmap would throw.
        val screenWidth = DeviceUtils.getScreenWidth()
        val screenHeight = DeviceUtils.getScreenHeight() // 获取屏幕高度（像素单位）
        Logger.e("RankChartView - saveViewAsImage() - view.width = ${this.width}, view.height = ${this.height}")
        // 先测量自身大小
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY) // 指定准确的宽度
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY) // 指定准确的高度

        // 测量视图本身及其所有子视图的大小
        measure(widthMeasureSpec, heightMeasureSpec)

        // 布局视图本身及其所有子视图的大小
        layout(0, 0, measuredWidth, measuredHeight)
        Logger.e("RankChartView - saveViewAsImage() - view.width = ${this.width}, view.height = ${this.height}")


        val cbDailyXp = findViewById<CheckBox>(R.id.bar_char_cb1)
        // Setting the box fires its listener only if it was unchecked, which calls the chart's
        // onCheckChanged(true, 1) before the scroll and draw below.
        cbDailyXp.isChecked = true

        // 滚动到指定位置
        val scrollView = findViewById<HorizontalScrollView>(R.id.bar_char_sv)
        val chartView = findViewById<RankChartView>(R.id.bar_char_view)
        // The chart computes the offset for currentIndex, and scrollTo truncates it to whole
        // pixels.
        var dist = chartView.getScrollDistance(currentIndex)
        Logger.e("RankChartView - saveViewAsImage() - scrollDistance = $dist")
        scrollView.scrollTo(dist.toInt(), 0)

        // 创建一个和传入的视图相同大小的位图对象，使用ARGB_8888格式，每个像素占用4个字节
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)

        // 创建一个和位图对象绑定的画布对象，用于将视图内容绘制到位图上
        val canvas = Canvas(bitmap)

        // 调用视图的draw方法，将视图内容绘制到画布上，也就是绘制到位图上
        this.draw(canvas)

        // 根据传入的宽度和高度百分比，计算出需要截取的位图的尺寸
        val width = this.width * widthPercent // 计算出需要截取的宽度（像素单位）
        // For a view of 1080 x 1000 with percents 0.5 and 0.4, the crop is 540 x 400 starting at y
        // = 600, so it ends at the bottom edge.
        val height = this.height * heightPercent // 计算出需要截取的高度（像素单位）

        // 根据计算出的尺寸，从目标位图的左下角开始截取一个子位图对象
        val resultBitmap = Bitmap.createBitmap(
            bitmap, // 源位图
            0, // 起始x坐标
            (this.height - height).toInt(), // 起始y坐标
            width.toInt(), // 宽度
            height.toInt() // 高度
        )

        // 将截取后的子位图保存到文件中，并返回文件路径
        return saveBitmapToCache(context, resultBitmap)
    }

    /**
     * Deletes the contents recursively but keeps dir itself, so saveBitmapToCache can write into
     * it right afterwards.
     */
    private fun clearDirectory(dir: File) {
        if (dir.exists() && dir.isDirectory) {
            // 获取目录下的所有文件和文件夹
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    // 如果是文件，直接删除
                    if (file.isFile) {
                        file.delete()
                    }
                    // 如果是目录，递归删除
                    else if (file.isDirectory) {
                        clearDirectory(file)
                        // The subfolder is emptied first because File.delete removes a directory
                        // only when it is empty.
                        file.delete()
                    }
                }
            }
        } else {
            // Only a message is printed; the caller still goes on to write its file.
            println("The provided path is not a valid directory.")
        }
    }

    /**
     * 绑定数据，初始化界面
     * isSnapshot: 为true的时候是截屏时的数据
     */
    fun bindData(jsonObject: RankChartBean?, isSnapshot: Boolean = false) {
        // The chart is bound first and receives the bean even when it is null; a null bean leaves
        // the header untouched.
        barChartView?.bindData(jsonObject, isSnapshot)

        if (jsonObject != null) {
            val topContentLayout = findViewById<LinearLayout>(R.id.bar_char_leftTopText_ll)
            // All three labels must be non-empty; if any one is missing, the whole header row is
            // hidden instead of partly filled.
            if (!TextUtils.isEmpty(jsonObject.gender) &&
                !TextUtils.isEmpty(jsonObject.grade) &&
                !TextUtils.isEmpty(jsonObject.region)
            ) {
                val genderTextView = findViewById<TextView>(R.id.bar_char_gender_tv)
                val gradeTextView = findViewById<TextView>(R.id.bar_char_grade_tv)
                val regionTextView = findViewById<TextView>(R.id.bar_char_region_tv)
                genderTextView.text = jsonObject.gender
                gradeTextView.text = jsonObject.grade
                regionTextView.text = jsonObject.region
            } else {
                ViewUtils.hide(topContentLayout)
            }
        }
    }

    companion object {
        private fun applyMargins(viewGroup: LinearLayout, screenDensity: Float) {
            // The cast requires the parent to give this layout margin-capable params, such as
            // those of a LinearLayout or FrameLayout parent.
            val p = viewGroup.getLayoutParams() as ViewGroup.MarginLayoutParams
            val l = (15*screenDensity).toInt()
            p.setMargins(l, l, l, l) // 设置四边的边距
            // Assigning the params back makes the view request a new layout, so the margins take
            // effect.
            viewGroup.layoutParams = p
        }
    }
}
