/*
 * Renders download tasks as RecyclerView rows and picks, for each row, a waiting, pre-request or
 * normal look. Submitted lists lose their forceNoLimit tasks before ListAdapter diffs them. A full
 * bind wires the four click callbacks and then runs a partial bind. Payloads "trial_ui" and
 * "trial_end", and reattached rows, get only the partial bind. For normal rows, computeUiState
 * combines task status, time since real start, the user's VIP and SVIP flags and the high-speed
 * quota, and the state it returns sets the bar colour, label, shine GIF and info text.
 */
package com.example.download.plugin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.download.plugin.R
import com.example.download.plugin.biz.OnlineBiz
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.down.DownloadLimit
import com.example.download.plugin.down.DownloadTask
import com.example.download.plugin.down.DownloadWorker
import com.example.download.plugin.event.TrialHelper
import com.example.download.plugin.weight.RoundedProgressBar
import com.example.util.GlideUtil

/**
 * Each callback gets the bound task and the row's bindingAdapterPosition at click time, which can
 * be RecyclerView.NO_POSITION while the row is being removed.
 */
class DownloadTaskAdapter(
    private val onToggle: (DownloadTask, Int) -> Unit,
    private val onClick: (DownloadTask, Int) -> Unit,
    private val onClickDel: (DownloadTask, Int) -> Unit,
    private val onClickPay: (DownloadTask, Int) -> Unit
) : ListAdapter<DownloadTask, DownloadTaskAdapter.Holder>(Diff) {

    companion object {
        /**
         * 512 MiB (536,870,912 bytes); sizes from 1 byte up to just below this count as small
         * packages in isSmallPackage.
         */
        const val SMALL_PACKAGE_BYTES = 512L * 1024 * 1024
        /**
         * 1 GiB, which calculateDisplayBytes adds to small packages.
         */
        const val EXTRA_BYTES = 1024L * 1024 * 1024

        const val COLOR_ORANGE = "#FF8045"
        const val COLOR_GREEN = "#22C55E"
        const val COLOR_BLUE = "#22C55E"
        const val COLOR_GRAY = "#9C9FAC"
        const val COLOR_DARK = "#1F1F25"

        const val BG_ORANGE = "#FFF7ED"
        const val BG_GREEN = "#F0FDF4"
        const val BG_GRAY = "#F3F4F6"

        /**
         * shouldWait holds back a non-VIP task once this many other tasks in the current list are
         * running.
         */
        const val MAX_NON_VIP_DOWNLOADS = 2
        const val MAX_VIP_DOWNLOADS = 3

        /**
         * A task counts as pre-request for this long after its real start, unless TrialHelper
         * already reports a write for it.
         */
        const val PRE_DOWNLOAD_DELAY_MS = 2000L
        /**
         * Works out to 1024.
         */
        const val EXTRA_MB = EXTRA_BYTES / (1024 * 1024)
        /**
         * Remaining-time estimates of 7200 s or more show the fixed two-hour text instead of
         * formatDuration.
         */
        const val MAX_DISPLAY_SECONDS = 2 * 3600L
        const val MAX_DISPLAY_HOURS = 2L
    }

    /**
     * Rows match by id. Contents compare only bytes, speed, status and progress, so a change to
     * just the name, logo or total size does not rebind the row.
     */
    object Diff : DiffUtil.ItemCallback<DownloadTask>() {
        override fun areItemsTheSame(old: DownloadTask, task: DownloadTask) = old.id == task.id
        override fun areContentsTheSame(old: DownloadTask, task: DownloadTask) =
            old.currentBytes == task.currentBytes &&
                    old.speedBps == task.speedBps &&
                    old.status == task.status &&
                    old.progress == task.progress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_download_task, parent, false))

    /**
     * With payloads, only trial payloads trigger a rebind; any other payload leaves the row as it
     * was drawn.
     */
    override fun onBindViewHolder(holder: Holder, i: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, including fresh click listeners.
            holder.fullBind(getItem(i), i, onToggle, onClick, onClickDel, onClickPay)
        } else {
            payloads.forEach { p ->
                if (p == "trial_ui" || p == "trial_end") {
                    holder.partialBind(getItem(i))
                }
            }
        }
    }

    /**
     * Used for binds without payloads, and does the same as the empty-payload case.
     */
    override fun onBindViewHolder(holder: Holder, i: Int) =
        holder.fullBind(getItem(i), i, onToggle, onClick, onClickDel, onClickPay)

    /**
     * Filtering here keeps forceNoLimit tasks out of currentList, so they never get a row and
     * shouldWait does not count them as running. A null list clears the adapter.
     */
    override fun submitList(list: List<DownloadTask>?) {
        super.submitList(list?.filter { !it.forceNoLimit })
    }

    override fun submitList(list: List<DownloadTask>?, commitCallback: Runnable?) {
        super.submitList(list?.filter { !it.forceNoLimit }, commitCallback)
    }

    /**
     * Clearing the GIF request here stops the shine animation for rows that are off screen.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        // A row reattached from the cache is not bound again, so its cleared shine is loaded here.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.partialBind(getItem(holder.bindingAdapterPosition))
    }

    /**
     * Example: 100 MiB raw is a small package, so 1 GiB is added and the result is 1124.0.
     */
    private fun getDisplayTotalMB(rawBytes: Long): Double {
        return calculateDisplayBytes(rawBytes) / (1024.0 * 1024.0)
    }

    /**
     * Examples: 0 or negative gives the requesting text, 3725 s gives 1 h 2 min, 900 s gives 15
     * min, 125 s gives 2 min 5 s, and 45 s gives 45 s.
     */
    private fun formatDuration(seconds: Long): String {
        return when {
            seconds <= 0 -> "请求中"
            seconds >= 3600 -> {
                val hours = seconds / 3600
                val remainingMinutes = (seconds % 3600) / 60
                "约${hours}小时${remainingMinutes}分"
            }

            seconds >= 600 -> {
                val minutes = seconds / 60
                "约${minutes}分钟"
            }

            else -> {
                val minutes = seconds / 60
                val sec = seconds % 60
                when {
                    minutes >= 1 -> "约${minutes}分${sec}秒"
                    else -> "约${sec}秒"
                }
            }
        }
    }

    /**
     * Examples: 512 gives "512B/s", 1536 gives "1.5KB/s", and 3,145,728 gives "3.00MB/s". The
     * decimals follow the default locale.
     */
    private fun formatRealSpeed(bytes: Long): String = when {
        bytes < 1024 -> "$bytes" + "B/s"
        bytes < 1024 * 1024 -> "${"%.1f".format(bytes / 1024.0)}" + "KB/s"
        else -> "${"%.2f".format(bytes / (1024.0 * 1024))}" + "MB/s"
    }

    /**
     * computeUiState produces this value, and it selects the progress colour, label, shine GIF and
     * pay-button text.
     */
    enum class UiState {
        REQUESTING,
        SLOW_SPEED,
        TRIAL,
        USED_UP,
        VIP_SPEED,
        SVIP_SPEED,
        NORMAL_SPEED,
        PAUSED,
        WAITING,
        SUCCESS
    }

    /**
     * The class is inner so it can reach the adapter's private helpers and currentList. Each
     * findViewById uses !!, so a layout missing any of these ids throws when the holder is built.
     */
    inner class Holder(v: View) : RecyclerView.ViewHolder(v) {
        private val ivLogo = v.findViewById<ImageView>(R.id.ivLogo)!!
        private val tvName = v.findViewById<TextView>(R.id.tvName)!!
        private val tvInfo = v.findViewById<TextView>(R.id.tvInfo)!!
        private val tvSvip = v.findViewById<TextView>(R.id.tvSvip)!!
        private val bar = v.findViewById<RoundedProgressBar>(R.id.progressBar)!!
        private val tvProgress = v.findViewById<TextView>(R.id.tvProgress)!!
        private val ivToggle = v.findViewById<ImageView>(R.id.ivToggle)!!
        private val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)!!
        private val ivState = v.findViewById<ImageView>(R.id.ivState)!!
        private val ivShine = v.findViewById<ImageView>(R.id.ivShine)!!

        /**
         * The adapter calls this on detach, and onViewAttachedToWindow later restores the shine
         * with a partial bind.
         */
        fun onViewDetached() {
            Glide.with(ivShine.context).clear(ivShine)
        }

        /**
         * The listeners capture t, so a click reports the task from the last full bind even after
         * partial binds have redrawn the row.
         */
        fun fullBind(
            t: DownloadTask,
            i: Int,
            onToggle: (DownloadTask, Int) -> Unit,
            onClick: (DownloadTask, Int) -> Unit,
            onClickDel: (DownloadTask, Int) -> Unit,
            onClickPay: (DownloadTask, Int) -> Unit
        ) {
            GlideUtil.load(itemView.context, t.logo, ivLogo)
            // Listeners pass the row's position at the time of the click, which moves keep current.
            ivToggle.setOnClickListener { onToggle(t, bindingAdapterPosition) }
            itemView.setOnClickListener { onClick(t, bindingAdapterPosition) }
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            itemView.setOnLongClickListener {
                onClickDel(t, bindingAdapterPosition)
                true
            }
            tvConfirm.setOnClickListener { onClickPay(t, bindingAdapterPosition) }
            partialBind(t)
        }

        /**
         * Waiting is checked first, so a task that is both waiting and pre-request shows the
         * waiting look.
         */
        fun partialBind(t: DownloadTask) {
            val shouldWait = shouldWait(t)
            val isPreRequest = isInPreRequestPhase(t.id)
            when {
                shouldWait -> showWaitingState(t)
                isPreRequest -> showPreRequestState(t)
                else -> showNormalState(t)
            }
        }

        /**
         * The toggle shows the download icon because the task has not started. The progress text
         * is set but hidden along with the labels.
         */
        private fun showWaitingState(t: DownloadTask) {
            ivShine.visibility = View.GONE
            bar.setProgress(0f)
            bar.setProgressColor(Color.parseColor("#9C9FAC"))
            ivToggle.setImageResource(R.drawable.ic_down)
            tvProgress.text = "0.00%"
            tvProgress.setTextColor(Color.parseColor("#9C9FAC"))
            tvInfo.text = "等待下载中..."
            tvSvip.visibility = View.GONE
            ivState.visibility = View.GONE
            tvProgress.visibility = View.GONE
            tvName.text = t.name
            setPayButtonVisibility(shouldShowPayButton(t), "支付")
        }

        /**
         * The pause icon is shown because the task has started and is still inside the pre-request
         * window.
         */
        private fun showPreRequestState(t: DownloadTask) {
            ivShine.visibility = View.GONE
            bar.setProgress(0f)
            bar.setProgressColor(Color.parseColor("#9C9FAC"))
            ivToggle.setImageResource(R.drawable.ic_pause)
            tvProgress.text = "0.00%"
            tvProgress.setTextColor(Color.parseColor("#9C9FAC"))
            tvInfo.text = "请求下载中..."
            tvSvip.visibility = View.GONE
            ivState.visibility = View.GONE
            tvProgress.visibility = View.GONE
            tvName.text = t.name
            setPayButtonVisibility(shouldShowPayButton(t), "支付")
        }

        /**
         * The shown progress never drops. If the stored last progress is 40 and the computed value
         * is 35, the bar stays at 40, capped at 100.
         */
        private fun showNormalState(t: DownloadTask) {
            val uiState = computeUiState(t)

            val trialReal = TrialHelper.getLastProgress(t.id)
            val rawProgress = maxOf(calculateDisplayProgress(t.currentBytes, t.totalBytes, t.id), trialReal).coerceAtMost(100f)
            // The capped value is stored again, overwriting any value above 100 that
            // calculateDisplayProgress may have saved.
            TrialHelper.setLastProgress(t.id, rawProgress)
            bar.setProgress(rawProgress)

            val progressColor = getProgressColor(uiState)
            bar.setProgressColor(progressColor)

            tvProgress.text = "${"%.2f".format(rawProgress)}%"
            tvProgress.setTextColor(progressColor)
            // Status 1 means running, so it gets the pause icon; every other status gets the
            // download icon.
            ivToggle.setImageResource(if (t.status == 1) R.drawable.ic_pause else R.drawable.ic_down)

            applyLabelState(uiState, t)
            applyShineState(uiState, t)
            tvInfo.text = formatSizeAndSpeedWithDoubledSize(t, uiState)

            val payConfig = when (uiState) {
                UiState.TRIAL -> true to "开通"
                UiState.VIP_SPEED, UiState.SVIP_SPEED -> false to "支付"
                UiState.SLOW_SPEED -> true to "加速"
                UiState.USED_UP -> true to "加速"
                else -> shouldShowPayButton(t) to "支付"
            }

            val (_, payText) = payConfig
            // For every state, visibility comes from shouldShowPayButton.
            setPayButtonVisibility(shouldShowPayButton(t), payText)
        }

        /**
         * The button appears only when online config is_show_main equals 1. A missing instance or
         * config hides it whatever shouldShow is.
         */
        private fun setPayButtonVisibility(shouldShow: Boolean, text: String) {
            if (OnlineBiz.getInstance()?.onlineConfig?.is_show_main == 1) {
                tvConfirm.visibility = if (shouldShow) View.VISIBLE else View.GONE
            } else {
                tvConfirm.visibility = View.GONE
            }
        }

        /**
         * The when covers every UiState, so adding a state means adding a colour here.
         */
        private fun getProgressColor(uiState: UiState): Int {
            return when (uiState) {
                UiState.SLOW_SPEED -> Color.parseColor(COLOR_ORANGE)
                UiState.USED_UP -> Color.parseColor(COLOR_ORANGE)
                UiState.TRIAL, UiState.VIP_SPEED, UiState.SVIP_SPEED -> Color.parseColor(COLOR_GREEN)
                UiState.REQUESTING -> Color.parseColor(COLOR_GRAY)
                UiState.PAUSED, UiState.WAITING -> Color.parseColor(COLOR_GRAY)
                UiState.SUCCESS -> Color.parseColor(COLOR_GREEN)
                UiState.NORMAL_SPEED -> Color.parseColor(COLOR_GREEN)
            }
        }

        @SuppressLint("UseKtx", "SetTextI18n")
        private fun applyLabelState(uiState: UiState, t: DownloadTask) {
            when (uiState) {
                UiState.SLOW_SPEED -> {
                    tvSvip.text = "网络受限下载过慢"
                    tvSvip.setTextColor(Color.parseColor(COLOR_ORANGE))
                    ivState.setImageResource(R.drawable.ic_limit)
                    tvName.text = t.name
                    if (t.totalBytes <= 0) {
                        ivState.visibility = View.GONE
                        tvSvip.visibility = View.GONE
                        tvProgress.visibility = View.GONE
                    } else {
                        ivState.visibility = View.VISIBLE
                        tvSvip.visibility = View.VISIBLE
                        tvProgress.visibility = View.VISIBLE
                    }
                }

                UiState.TRIAL -> {
                    tvSvip.text = "SVIP加速试用中"
                    tvSvip.setTextColor(Color.parseColor(COLOR_GREEN))
                    ivState.setImageResource(R.drawable.ic_bolt)
                    ivState.visibility = View.VISIBLE
                    tvSvip.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    tvName.text = t.name
                }

                UiState.USED_UP -> {
                    tvSvip.text = "高速流量用完，请加速"
                    tvSvip.setTextColor(Color.parseColor(COLOR_ORANGE))
                    ivState.setImageResource(R.drawable.ic_limit)
                    ivState.visibility = View.VISIBLE
                    tvSvip.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    tvName.text = t.name
                }

                UiState.VIP_SPEED -> {
                    tvSvip.text = "VIP加速下载中"
                    tvSvip.setTextColor(Color.parseColor(COLOR_GREEN))
                    ivState.setImageResource(R.drawable.ic_bolt)
                    ivState.visibility = View.VISIBLE
                    tvSvip.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    tvName.text = t.name
                }

                UiState.SVIP_SPEED -> {
                    tvSvip.text = "SVIP加速下载中"
                    tvSvip.setTextColor(Color.parseColor(COLOR_GREEN))
                    ivState.setImageResource(R.drawable.ic_bolt)
                    ivState.visibility = View.VISIBLE
                    tvSvip.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    tvName.text = t.name
                }

                UiState.REQUESTING -> {
                    tvSvip.visibility = View.GONE
                    ivState.visibility = View.GONE
                    tvProgress.visibility = View.GONE
                    tvName.text = t.name
                }

                UiState.NORMAL_SPEED -> {
                    tvSvip.text = "下载中"
                    tvSvip.setTextColor(Color.parseColor(COLOR_GREEN))
                    ivState.setImageResource(R.drawable.ic_bolt)
                    ivState.visibility = View.VISIBLE
                    tvSvip.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    tvName.text = t.name
                }

                else -> {
                    tvSvip.visibility = View.GONE
                    ivState.visibility = View.GONE
                    tvProgress.visibility = View.GONE
                    tvName.text = t.name
                }
            }
        }

        /**
         * Checks run in order. The GIF shows only for a running task that is past pre-request and
         * has both bytes and speed above zero. Accelerated and normal states get the loading GIF,
         * and the slow and used-up states get the grey one.
         */
        private fun applyShineState(uiState: UiState, t: DownloadTask) {
            when {
                t.status != 1 -> ivShine.visibility = View.GONE
                isInPreRequestPhase(t.id) -> ivShine.visibility = View.GONE
                t.currentBytes <= 0 || t.speedBps <= 0 -> ivShine.visibility = View.GONE
                else -> {
                    ivShine.visibility = View.VISIBLE
                    val gifRes = when (uiState) {
                        UiState.TRIAL, UiState.VIP_SPEED, UiState.SVIP_SPEED, UiState.NORMAL_SPEED -> R.drawable.ic_loading_gif
                        else -> R.drawable.ic_gray_gif
                    }
                    // Loading into ivShine replaces any earlier request on that view. Caching the
                    // decoded resource avoids decoding again on each bind.
                    Glide.with(ivShine.context)
                        .asGif()
                        .load(gifRes)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivShine)
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private fun formatSizeAndSpeedWithDoubledSize(t: DownloadTask, uiState: UiState): String {
            if (isInPreRequestPhase(t.id)) return "请求下载中..."
            if (uiState == UiState.WAITING) return "等待下载中..."

            val rawMB = t.totalBytes.toDouble() / (1024 * 1024) // 原始大小 MB（精确值）

            return when (t.status) {
                0 -> "等待下载中..."
                1 -> {
                    val speedBps = t.speedBps.coerceAtLeast(0)
                    val speedStr = formatRealSpeed(speedBps)
                    // Remaining time is added only for users without VIP or SVIP.
                    val remainingTime = if (!isVipOrSvip()) calculateRemainingTime(t) else ""

                    // 展示：大小  实时速率  剩余时间
                    val infoText = "${String.format("%.2f", rawMB)}MB  $speedStr"
                    if (remainingTime.isNotEmpty()) {
                        "$infoText  $remainingTime"
                    } else {
                        infoText
                    }
                }

                // Status 2 is shown as finished and status 4 as paused. Other unknown statuses
                // show only the size.
                2 -> "${String.format("%.2f", rawMB)}MB  已完成"
                4 -> "${String.format("%.2f", rawMB)}MB  已暂停"
                else -> "${String.format("%.2f", rawMB)}MB"
            }
        }
    }

    /**
     * Zero and negative sizes are excluded, so unknown totals never get padded.
     */
    private fun isSmallPackage(rawBytes: Long): Boolean =
        rawBytes in 1..(SMALL_PACKAGE_BYTES - 1)

    /**
     * Example: 200 MiB raw becomes 1224 MiB; 600 MiB is not small and stays 600 MiB.
     */
    private fun calculateDisplayBytes(rawBytes: Long): Long {
        return if (isSmallPackage(rawBytes)) rawBytes + EXTRA_BYTES else rawBytes
    }

    /**
     * Only a status-0 task of a non-VIP user can wait. Running tasks other than this one are
     * counted, so with two running, a third queued task waits.
     */
    private fun shouldWait(t: DownloadTask): Boolean {
        if (t.status != 0) return false
        if (isVipOrSvip()) return false

        val runningCount = currentList.count { it.status == 1 && it.id != t.id }
        return runningCount >= MAX_NON_VIP_DOWNLOADS
    }

    /**
     * A missing UserBiz instance counts as neither VIP nor SVIP.
     */
    private fun isVipOrSvip(): Boolean {
        val userBiz = UserBiz.getInstance()
        return userBiz?.userVipState == true || userBiz?.userSVIP == true
    }

    /**
     * A start time of 0 means not started, so the result is false. Example: started 1500 ms ago
     * with nothing written gives true; at 2500 ms it gives false.
     */
    private fun isInPreRequestPhase(id: Int): Boolean {
        val realStartMs = TrialHelper.getRealStartMs(id)
        if (realStartMs == 0L) return false
        val elapsed = System.currentTimeMillis() - realStartMs
        val hasWritten = TrialHelper.hasWritten(id)
        return elapsed < PRE_DOWNLOAD_DELAY_MS && !hasWritten
    }

    /**
     * Checks run in order: forceNoLimit, pre-request, waiting, then the status-based state. This
     * order lets a queued task show as waiting before its status is looked at.
     */
    private fun computeUiState(t: DownloadTask): UiState {
        if (t.forceNoLimit) {
            return if (t.status == 1) UiState.NORMAL_SPEED else UiState.PAUSED
        }

        if (isInPreRequestPhase(t.id)) return UiState.REQUESTING
        if (shouldWait(t)) return UiState.WAITING

        val userBiz = UserBiz.getInstance()
        val isVip = userBiz?.userVipState ?: false
        val isSvip = userBiz?.userSVIP ?: false

        return when (t.status) {
            1 -> {
                val realStartMs = DownloadWorker.getRealStartTime(t.id)
                val elapsedSeconds = (System.currentTimeMillis() - realStartMs) / 1000

                // A ratio of zero or less falls back to 1.0, so bytes are used unscaled.
                val ratio = TrialHelper.getSizeRatio(t.id).takeIf { it > 0.0 } ?: 1.0
                val displayTotal = t.totalBytes
                val displayCurrent = (t.currentBytes * ratio).toLong()
                // This is an integer percent. Example: 3 MiB scaled by 1.0 out of 200 MiB gives 1.
                val rawProgress = if (displayTotal > 0) ((displayCurrent * 100).toFloat() / displayTotal).toInt() else 0

                // 刚开始下载、几乎无进度且速度很低时仍视为请求中
                if (elapsedSeconds < 3 && rawProgress < 2 && t.speedBps < 50 * 1024) {
                    return UiState.REQUESTING
                }

                // SVIP wins over VIP. A VIP user is shown as used up once the high-speed quota is
                // spent.
                if (isSvip) return UiState.SVIP_SPEED
                if (isVip) {
                    if (isHighSpeedUsedUp()) {
                        return UiState.USED_UP
                    }
                    return UiState.VIP_SPEED
                }

                // A non-VIP running task is a trial for its first 5 seconds. From then on every
                // branch gives SLOW_SPEED, whatever hasTrialEnd reports.
                val isTrial = elapsedSeconds < 5
                val isToastShowing = elapsedSeconds < 7
                val trialEnd = TrialHelper.hasTrialEnd(t.id)

                when {
                    isTrial -> UiState.TRIAL
                    isToastShowing && !trialEnd -> UiState.SLOW_SPEED
                    !isToastShowing -> UiState.SLOW_SPEED
                    else -> UiState.SLOW_SPEED
                }
            }

            // Status codes: 2 is finished, 4 is paused, and 0 and any unknown code count as
            // waiting.
            2 -> UiState.SUCCESS
            4 -> UiState.PAUSED
            0 -> UiState.WAITING
            else -> UiState.WAITING
        }
    }

    /**
     * Example: 50 MiB real at ratio 2.0 of 200 MiB gives 50%. The larger of this and the stored
     * value is saved before clamping to 0..100, so the saved value can go above 100.
     */
    private fun calculateDisplayProgress(realBytes: Long, totalBytes: Long, id: Int): Float {
        if (isInPreRequestPhase(id)) return 0f
        if (totalBytes <= 0) return 0f
        val ratio = TrialHelper.getSizeRatio(id).takeIf { it > 0.0 } ?: 1.0
        val displayBytes = (realBytes * ratio).toLong()
        val calculatedProgress = (displayBytes.toFloat() / totalBytes) * 100f
        val finalProgress = maxOf(calculatedProgress, TrialHelper.getLastProgress(id))
        TrialHelper.setLastProgress(id, finalProgress)
        return finalProgress.coerceIn(0f, 100f)
    }

    /**
     * Example: 100 MiB total, 40 MiB done, ratio 1 and 1 MiB/s give 60 s, shown as 1 min 0 s.
     * Speed is raised to at least 1, so 10 MiB left at 0 speed gives 10,485,760 s and the two-hour
     * cap.
     */
    private fun calculateRemainingTime(task: DownloadTask): String {
        if (task.totalBytes <= 0) return "请求中..."

        val ratio = TrialHelper.getSizeRatio(task.id).takeIf { it > 0.0 } ?: 1.0
        val displayCurrent = (task.currentBytes * ratio).toLong()
        val remainingBytes = (task.totalBytes - displayCurrent).coerceAtLeast(0)

        val currentSpeed = task.speedBps.coerceAtLeast(1)
        val remainingSeconds = remainingBytes / currentSpeed

        return if (remainingSeconds >= MAX_DISPLAY_SECONDS) {
            "约${MAX_DISPLAY_HOURS}小时"
        } else {
            formatDuration(remainingSeconds)
        }
    }

    /**
     * forceNoLimit tasks never show the button. Non-VIP users always see it, and VIP or SVIP users
     * see it only when the quota is spent. An SVIP user without the VIP flag counts as spent,
     * because isHighSpeedUsedUp returns true for them.
     */
    private fun shouldShowPayButton(t: DownloadTask): Boolean {
        if (t.forceNoLimit) return false

        val userBiz = UserBiz.getInstance()
        val isVip = userBiz?.userVipState ?: false
        val isSvip = userBiz?.userSVIP ?: false

        return if (isVip || isSvip) {
            isHighSpeedUsedUp()
        } else {
            true
        }
    }

    /**
     * The quota is sign_count × 100 MiB plus vip_count × 1536 MiB, with vip_count taken as 1 when
     * it is missing or not positive. Example: 3 signs and vip_count 0 give 1836 MiB (1,925,185,536
     * bytes), which is compared against DownloadLimit.vipHighSpeedBytes. A missing UserBiz or a
     * non-VIP user counts as used up.
     */
    private fun isHighSpeedUsedUp(): Boolean {
        val userBiz = UserBiz.getInstance() ?: return true
        if (!userBiz.userVipState) return true

        val signCount = userBiz.userInfoFromMMKV?.sign_count ?: 0
        val vipCount = (userBiz.userInfoFromMMKV?.vip_count?.takeIf { it > 0 } ?: 1)
        val totalHighSpeedBytes = signCount * 100L * 1024 * 1024 + vipCount * 1536L * 1024 * 1024
        return DownloadLimit.vipHighSpeedBytes >= totalHighSpeedBytes
    }
}
