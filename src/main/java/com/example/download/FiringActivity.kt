/*
 * Launch screen that runs PluginEngine.checkAndLoad, shows its progress, and then moves on to
 * SplashAdActivity. Two coroutines in lifecycleScope share the binding: one mirrors the engine's
 * state flow into the status text, and the other runs the load and acts on its result. A Failure
 * result replaces the status text with its message and reveals the action buttons; any other
 * result enters straight away.
 */
package com.example.download

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.download.databinding.ActivityFiringBinding
import com.example.download.plugin.engine.PluginEngine
import com.example.download.plugin.engine.PluginLoadResult
import com.example.download.plugin.engine.PluginState
import kotlinx.coroutines.launch

/**
 * 启动页（launcher）：检查、下载并加载插件，显示进度；然后进入开屏广告。
 *
 * When the update fails the message stays on screen with retry and exit, and enter when the engine
 * is READY with the last working plug-in.
 */
class FiringActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFiringBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiringBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Retry calls load again, which hides these buttons before the next attempt.
        binding.tvRetry.setOnClickListener { load() }
        binding.btnEnter.setOnClickListener { enter() }
        binding.btnExit.setOnClickListener { finish() }
        val engine = PluginEngine.getInstance(this)
        lifecycleScope.launch {
            // States other than these four leave the text alone, so a failure message written by
            // load stays until a new attempt changes the state.
            engine.getState().collect { state ->
                when (state) {
                    PluginState.CHECKING -> binding.tvLoadingText.text = "正在检查插件…"
                    PluginState.DOWNLOADING -> binding.tvLoadingText.text = "正在下载插件…"
                    PluginState.VERIFYING -> binding.tvLoadingText.text = "正在校验插件…"
                    PluginState.LOADING -> binding.tvLoadingText.text = "正在加载插件…"
                    else -> {}
                }
            }
        }
        load()
    }

    private fun load() {
        // Each attempt starts from a clean screen, with the buttons hidden and progress back at 0.
        binding.actionContainer.visibility = View.GONE
        showProgress(0)
        val engine = PluginEngine.getInstance(this)
        lifecycleScope.launch {
            // Progress is posted through runOnUiThread, so the views are touched on the main
            // thread. For example, percent 42 sets the bar to 42 and the text to "42%".
            val result = engine.checkAndLoad { percent -> runOnUiThread { showProgress(percent) } }
            if (result is PluginLoadResult.Failure) {
                binding.tvLoadingText.text = result.message
                // The state is read once, right after the failure; the button is not updated if
                // the state changes later.
                binding.btnEnter.visibility =
                    if (engine.getState().value == PluginState.READY) View.VISIBLE else View.GONE
                binding.actionContainer.visibility = View.VISIBLE
            } else {
                enter()
            }
        }
    }

    private fun showProgress(percent: Int) {
        binding.progressBar.progress = percent
        binding.tvProgress.text = "$percent%"
    }

    /**
     * finish removes the launch screen, so Back from the next screen doesn't return here.
     */
    private fun enter() {
        startActivity(Intent(this, SplashAdActivity::class.java))
        finish()
    }
}
