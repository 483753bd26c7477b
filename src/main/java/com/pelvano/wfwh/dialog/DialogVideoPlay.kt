/*
 * Plays a video from a path string inside a centered popup with a close button and a progress bar.
 * I() parses the path into a URI and wires the completion, render-start and close handlers.
 * onAttachedToWindow() starts playback, and J() pauses it before delegating to super.
 */
package com.pelvano.wfwh.dialog

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import com.blankj.utilcode.util.t1_2
import com.lxj.xpopup.core.CenterPopupView
import com.pelvano.wfwh.R

class DialogVideoPlay(context: Context, videoPath: String) : CenterPopupView(context) {

    val videoPath: String = videoPath

    override fun I() {
        super.I()
        mVideoView.apply {
            setVideoURI(Uri.parse(videoPath))
            seekTo(0)
            requestFocus()
            // Restarting the player and then turning on looping keeps the clip repeating after its
            // first pass.
            setOnCompletionListener { mp ->
                mp.start()
                mp.setLooping(true)
            }
            // The progress bar stays visible until the first video frame is rendered; returning
            // true reports every info event as handled.
            setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mProgressbar.visibility = View.GONE
                }
                true
            }
        }
        mBtnClose.setOnClickListener { r() }
    }

    override fun J() {
        mVideoView.pause()
        super.J()
    }

    private val mVideoView: VideoView by lazy { findViewById(R.id.video_view) }
    private val mBtnClose: ImageView by lazy { findViewById(R.id.btn_close) }
    private val mProgressbar: ProgressBar by lazy { findViewById(R.id.progressbar) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_play
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mVideoView.start()
    }

    override fun getMaxWidth(): Int {
        return t1_2.d()
    }

    override fun getPopupWidth(): Int {
        return t1_2.d()
    }
}
