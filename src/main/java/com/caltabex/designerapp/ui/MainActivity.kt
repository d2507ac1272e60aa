/*
 * Runs the app's single screen host: every full-screen view is swapped into one FrameLayout, and
 * the activity also owns the theme, log capture, crash handling, screen metrics, safe-area insets
 * and keyboard tracking. onCreate builds the frame (with a splash when an update check is
 * pending), applies the theme, prepares preferences, notifications and logcat files, then waits
 * briefly for SoLoader before completeOnCreate. completeOnCreate loads persisted data, creates the
 * shared Navigation, installs the Creole link handler and the crash handler, loads the language
 * and measures the screen. The first insets pass (or setGlobals itself below API 28) parses the
 * route and runs the update check, which ends either in the update-required screen or in
 * startNoUpdates showing the navigation view. State is shared through the companion's navigation,
 * the Global size and SafeArea fields, and the modelSet flag that makes that start happen once per
 * instance.
 */
package com.caltabex.designerapp.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.facebook.soloader.SoLoader
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.ConfiguratorController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ClientPlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.IsUpdateAvailableRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.IsUpdateAvailableResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerWhenDoneLambda
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.designerapp.ui.sections.launch.SplashScreen
import com.caltabex.designerapp.ui.sections.notifications.NotificationsState
import com.caltabex.designerapp.ui.sections.updaterequired.UpdateRequired
import com.caltabex.designerapp.utils.bytesToHuman
import com.caltabex.designerapp.utils.getSpaceInfo
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.imagepicker.providers.dropbox.Dropbox
import com.caltabex.imagepicker.providers.googledrive.GoogleDrive
import com.caltabex.imagepicker.providers.googlephotos.GooglePhotos
import com.caltabex.imagepicker.providers.share.Share
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.creole.Creole
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Companion fields are static, so every instance of this activity sees the same navigation and
     * the same captured handler.
     */
    companion object {
        /**
         * Assigned in completeOnCreate; reading it earlier throws
         * UninitializedPropertyAccessException, which is why lifecycle callbacks check
         * isNavigationSet first.
         */
        lateinit var navigation: Navigation
        const val MAX_LOGS_TO_KEEP: Int = 5
        private val isNavigationSet: Boolean get() = ::navigation.isInitialized
        /**
         * Captured once, when the class is first initialised, so it holds the default handler from
         * before setGlobalErrorHandler ran; a later activity instance does not replace it with
         * this class's own handler.
         */
        private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * Fetched from the activity-scoped ViewModel store on first access; each new activity instance
     * runs the lazy again and so sets context to itself.
     */
    val model: Domain by lazy {
        ViewModelProviders.of(this).get(Domain::class.java).apply {
            context = this@MainActivity
        }
    }

    /**
     * Guards parseRoute and checkForUpdates, because the insets listeners that call them fire on
     * every insets dispatch, not just the first.
     */
    private var modelSet = false

    lateinit var frameLayout: FrameLayout

    /**
     * logcat child processes started by createLogs; they are destroyed in onDestroy so they do not
     * keep writing after the activity ends.
     */
    private val logProcesses: MutableList<Process> = mutableListOf()

    val contentContainer: FrameLayout
        get() = frameLayout

    /**
     * Posts to the UI thread, so callers running in IO coroutines such as checkForUpdates may call
     * it directly.
     */
    fun setContent(viewGroup: ViewGroup) {
        CoroutinesHelper.ui {
            frameLayout.removeAllViews()

            (viewGroup.parent as? ViewGroup)?.apply {
                // Android throws IllegalStateException when adding a view that still has a parent,
                // so the view is detached first; this lets a view such as navigation.view be shown
                // again.
                removeView(viewGroup)
            }

            frameLayout.addView(viewGroup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        frameLayout = FrameLayout(this).apply {
            fitsSystemWindows = true
        }

        // With no pending update check the frame stays empty until startNoUpdates puts the
        // navigation view in.
        if (DesignerApp.checkForUpdate) {

            setContent(SplashScreen(this).layout)

        }

        setContentView(frameLayout)

        setTheme()
        setConsole()
        setPromotionsCounter()
        createLogs()

        // If SoLoader is not ready, the rest of startup waits 150 ms, plus 350 ms more if it is
        // still not ready, so at most about 500 ms; completeOnCreate then runs on Main whether or
        // not SoLoader finished.
        if (SoLoader.isInitialized()) {
            completeOnCreate()
        } else {

            CoroutinesHelper.background {
               delay(150)

                if (SoLoader.isInitialized() == false) {
                    delay(350)
                }

                withContext(Dispatchers.Main) {

                    completeOnCreate()

                }
            }
        }
    }

    /**
     * Order matters: the model's persisted data is loaded before Navigation is built from it, and
     * navigation must exist before setGlobals, which can reach checkForUpdates and navigation.view
     * directly below API 28.
     */
    private fun completeOnCreate() {

        // Setup local (settings, ...) persisted data
        model.loadPersistentData()

        navigation = Navigation(this, model)

        createCreoleLinks()

        setGlobalErrorHandler()

        Domain.loadLanguage(this)

        setGlobals()

        checkSufficientDiskSpaceOrMemory()

        receiveSharedImages()

        setupKeyboardAwareness()

    }

    /**
     * Installs a Share provider for the image picker when the activity was launched by a send
     * intent, so shared images can be picked there.
     */
    private fun receiveSharedImages() {

        if (intent?.action == Intent.ACTION_SEND || intent?.action == Intent.ACTION_SEND_MULTIPLE && intent.type?.startsWith("image/") == true) {

            val shareName = Localization.getLocalization("shared") ?: "Shared"

            ImagePicker.shareProvider = Share(this, shareName, 0)

        }

    }

    /**
     * Clears stored notification state, then reads back which notifications were already read.
     */
    private fun setPromotionsCounter() {

        NotificationsState.cleanup()

        NotificationsState.getReadNotifications()

    }

    /**
     * Handles view intents with the custom scheme by using the URI host as the target; only
     * "shoppingcart" does anything, other hosts are ignored. Called only from startNoUpdates,
     * after the navigation view is in place.
     */
    private fun receiveExternalURL() {

        if (intent?.action == Intent.ACTION_VIEW && intent.scheme == "saal") {

            val path = intent.data?.host

            when (path) {
                "shoppingcart" -> ShoppingCart.navigateFrom(navigation.current)
            }

        }

    }

    /**
     * Each start gets a new .txt and .csv file under filesDir/logs, named from the current
     * milliseconds plus a yyyyMMdd_HHmmss stamp in the default locale.
     */
    private fun createLogs() {

        val path: String = this.filesDir.toString()

        val directoryLogsFile = File(path, "logs")
        val directoryLogs = File(directoryLogsFile.toString())
        val currentDate = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val currentAppLogs = File(directoryLogs, "log_" + System.currentTimeMillis() + "_" + currentDate + ".txt")
        val currentAppLogsCSV = File(directoryLogs, "log_" + System.currentTimeMillis() + "_" + currentDate + ".csv")

        if (!directoryLogsFile.exists()) {
            directoryLogsFile.mkdirs()
        }

        if (!directoryLogs.exists()) {
            directoryLogs.mkdirs()
        }

        // Old logs are pruned before the new logcat processes create this run's files.
        cleanupLogs()

        try {

            // Clearing the logcat buffer first makes the new files hold only output from this run;
            // if any exec fails, the IOException is printed and logging is skipped.
            Runtime.getRuntime().exec("logcat -c")
            logProcesses.add(Runtime.getRuntime().exec("logcat -f $currentAppLogs"))
            logProcesses.add(Runtime.getRuntime().exec("logcat -f $currentAppLogsCSV"))

        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun createCreoleLinks() {

        // The handler is a single static slot on Creole, so each new activity instance replaces
        // the previous one's handler.
        Creole.linkHandler = object: Creole.LinkHandlerInterface {

            override fun updateDrawState(link: String): Boolean {

                // Returns false for links starting with "select:" and true for every other link;
                // Creole decides how the result is used.
                if (link.startsWith("select:")) {
                    return false
                }

                return true
            }

            // Links are split on ':', e.g. "event:article/123" gives ["event", "article/123"]; an
            // http or https URL gives ["https", "//..."] and is handled by its first part, while a
            // select value that itself contains ':' has more than two parts and matches no branch.
            override fun onClick(link : String) {

                try {

                    // select:asdasdasd
                    // event:article/asdsadsadas

                    val parts = link.split(":")

                    if (parts[0] == "select" && parts.size == 2) {

                        try {

                            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                            // The value is always copied; the toast appears only when
                            // Creole.findVoucherCode returns a non-null result for it.
                            clipboard.setPrimaryClip(ClipData.newPlainText("clip", parts[1]))

                            let {

                                Creole.findVoucherCode(parts[1])?.let {

                                    Toast.makeText(this@MainActivity, parts[1] + " " + Localization.getLocalization("copiedToClipboard"), Toast.LENGTH_SHORT).show()

                                }

                            }

                        } catch (e: IllegalStateException) {

                            // Wrapped in Error and rethrown, so the failure reaches the global
                            // uncaught-exception handler.
                            throw Error(e)

                        }

                    } else if (parts[0].startsWith("http")) {

                        CoroutinesHelper.ui {

                            // The whole original link, not the split parts, is opened in the
                            // embedded web view.
                            navigation.forward(EmbeddedWeb(this@MainActivity, link), true)

                        }

                    } else if (parts[0] == "event" && parts.size == 2) {

                        // "article/123" becomes ["article", "123"], and "123" is passed as the
                        // article identifier.
                        val articleParts = parts[1].split('/')

                        if (articleParts[0] == "article") {

                            CoroutinesHelper.io {

                                // The busy id taken here must be handed back to releaseBusy; the
                                // query runs on the IO dispatcher between the two calls.
                                val busyId = navigation.busy

                                val ecommerceScript = ConfiguratorController.Params(null, null, articleParts[1], listOf())

                                val result = ConfiguratorController.staticQuery(ecommerceScript)

                                navigation.releaseBusy(busyId)

                                if (result.S != ResponseStatus.ERROR) {

                                    // The next configurator step runs only when the query did not
                                    // return ERROR; on ERROR the click has no further effect.
                                    ConfiguratorController.nextStep(this@MainActivity, ecommerceScript, result, setOf())

                                }

                            }

                        }

                    }

                } catch (e: Exception) {

                    // Any exception from the synchronous part is rethrown as Error; work started
                    // in the coroutines above is outside this try.
                    throw Error(e)

                }

            }

        }

    }

    /**
     * Collects every file under filesDir/logs (subfolders included), sorts newest first by
     * modification time, and deletes every file after the first 8; e.g. with 11 files the 3 oldest
     * are removed.
     */
    private fun cleanupLogs() {

        val listFiles: MutableList<File> = mutableListOf()
        var countLogs = 0

        File(this.filesDir.toString(), "logs").walk().forEach {
            if (it.isFile) {
                listFiles.add(it)
            }
        }

        if (listFiles.size > 1) {
            listFiles.sortByDescending { it.lastModified() }
        }

        for (file in listFiles) {

            if (countLogs >= 8) {
                if (file.exists()) {

                    file.delete()

                }
            }

            countLogs++
        }

    }

    /**
     * Writes the default false only when the key is absent, so a value already stored is kept.
     */
    private fun setConsole() {

        val preferences = this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)

        if (!preferences.contains("showConsole")) {

            preferences
                    .edit()
                    .putBoolean("showConsole", false)
                    .apply()

        }

    }

    /**
     * Registers itself as the low-space callback, so every later low-space report reruns both
     * checks and may clear the cache again.
     */
    private fun checkSufficientDiskSpaceOrMemory() {

        // Set on low space callback
        PersitentFiles.onLowSpace = {
            // Check again for insufficient space
            checkSufficientDiskSpaceOrMemory()
        }

        // Space info
        val freeSpace = getSpaceInfo().first.toLong()
        val freeMem = getSpaceInfo().second.toLong()

        // LOG
        Timber.d("Prerequisite >> Memory: %s", bytesToHuman(freeMem))
        Timber.d("Prerequisite >> Disc Space: %s", bytesToHuman(freeSpace))

        // Check for available disk space
        if (freeSpace < 200*1024*1024) {

            Toast.makeText(this, Localization.getLocalization("insufficientDiskSpace").toString(), Toast.LENGTH_LONG).show()

            // Delete cache directory to free up space
            cacheDir.deleteRecursively()

        }

        // Check for available memory
        if (freeMem < 50*1024*1024) {

            Toast.makeText(this, Localization.getLocalization("insufficientMemory").toString(), Toast.LENGTH_LONG).show()

            // Request release of all unnecessary resources
            onLowMemory()

        }

    }

    /**
     * On API 30+ the mask covers both light-bar bits and the value 0 clears them, giving light
     * icons; on API 28–29 all visibility flags are reset; below 28 only the darkMode flag changes.
     */
    private fun setNightTheme(activity: MainActivity) {

        UIConstants.darkMode = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            activity.window?.insetsController?.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS)

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = 0

        }

    }

    /**
     * Sets both light-bar bits, giving dark icons on light bars; the API 28–29 branch also adds
     * LAYOUT_STABLE.
     */
    private fun setDayTheme(activity: MainActivity) {

        UIConstants.darkMode = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            activity.window?.insetsController?.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS, APPEARANCE_LIGHT_STATUS_BARS or APPEARANCE_LIGHT_NAVIGATION_BARS)

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        }

    }

    /**
     * The stored "darkmodeState" string forces day for "false" and night for "true"; any other
     * value, including the missing-key default, follows the system night-mode setting.
     */
    fun setTheme() {

        val preferences = this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)

        when (preferences.getString("darkmodeState", "default")) {
            "false" -> setDayTheme(this)
            "true" -> setNightTheme(this)
            else -> {
                if (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    setNightTheme(this)
                } else {
                    setDayTheme(this)
                }
            }
        }

    }

    /**
     * Shows the navigation root view, then acts on any launch URI.
     */
    private fun startNoUpdates() {

        setContent(navigation.view)

        receiveExternalURL()

    }

    /**
     * The flag is cleared before the request, so later calls go straight to navigation. It is set
     * back only when an update is required, so the splash and the check come back on the next
     * start. A non-OK status continues as when no update is required.
     */
    private fun checkForUpdates() {

        if (!DesignerApp.checkForUpdate) {

            startNoUpdates()

        } else {

            DesignerApp.checkForUpdate = false

            CoroutinesHelper.io {

                val response = Design.apiClientsIsUpdateAvailablePOST(
                        IsUpdateAvailableRequest(
                                ClientPlatformType = ClientPlatformType.ANDROID,
                                Version = "2.23.4"
                        )
                )

                if (response.S == ResponseStatus.OK) {

                    if (response.Result == IsUpdateAvailableResult.REQUIRED_UPDATE) {

                        DesignerApp.checkForUpdate = true

                        Timber.d("Version >> Update required")

                        // The button opens the store page for this package and then closes every
                        // activity in the task, so the app cannot continue past this screen.
                        setContent(UpdateRequired(this@MainActivity) {

                            val appPackageName = packageName
                            try {

                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))

                            } catch (e: ActivityNotFoundException) {

                                // Google Play is not present on the device, fall back to the web store
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))

                            }

                            finishAffinity()

                        }.layout)

                    } else {

                        Timber.d("Version >> No update required")

                        startNoUpdates()

                    }

                } else {

                    startNoUpdates()

                }

            }

        }

    }

    private fun setGlobalErrorHandler() {

        // Replaces any earlier default handler; a crash that ended the main thread's loop is then
        // passed on to the original default handler. Each crash appends its
        // message, cause, stack trace and a "-----" separator to error.log in filesDir.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->

            Timber.e("globalError >> " + e.message + "\n" + Log.getStackTraceString(e))
            Timber.e("globalError >> Thread name >> ${t.name}")

            openFileOutput("error.log", Context.MODE_APPEND).apply {
                write(("${e.message}\n" + "${e.cause}\n" + Log.getStackTraceString(e) + '\n' + "-----\n").toByteArray())
                flush()
                close()
            }

            ErrorForm(this, stackTrace = e.stackTraceToString())

            // The handler runs on the thread that threw, so its own stack shows whether
            // Looper.loop is still on it; background-thread crashes, and main-thread crashes while
            // the loop is still on the stack, are only logged, stored and shown.
            val loopEnded = Thread.currentThread().stackTrace.none { it.className == Looper::class.java.name && it.methodName == "loop" }
            if (t == Looper.getMainLooper().thread && loopEnded) previousHandler?.uncaughtException(t, e)

        }

    }

    /**
     * Saves the model on every stop, the counterpart of loadPersistentData in completeOnCreate.
     */
    override fun onStop() {

        model.savePersistentData()

        super.onStop()
    }

    override fun onPause() {

        // onPause and onResume can run before the delayed completeOnCreate, so navigation is used
        // only once it has been assigned.
        if (isNavigationSet) navigation.pause()

        super.onPause()
    }

    override fun onResume() {

        // Runs on every resume, including the return from an external Dropbox sign-in.
        Dropbox.checkAuth()

        if (isNavigationSet) navigation.resume()

        super.onResume()
    }

    override fun onDestroy() {

        logProcesses.forEach { it.destroy() }
        logProcesses.clear()

        super.onDestroy()
    }

    /**
     * Returns the system navigation bar dimension for the current orientation in pixels, but only
     * when both system resource identifiers resolve to non-zero ids; otherwise 0.
     */
    private fun getNavigationBarHeight(): Int {

        var NAV_BAR_HEIGHT_RES_ID = 0

        val hasMenuKey: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")

        NAV_BAR_HEIGHT_RES_ID = resources.getIdentifier(if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape", "dimen", "android")

        return if (NAV_BAR_HEIGHT_RES_ID > 0 && hasMenuKey > 0) {
            resources.getDimensionPixelSize(NAV_BAR_HEIGHT_RES_ID)
        } else {
            0
        }

    }

    /**
     * Measures the screen into Global: first the window's visible frame, then, on API 28+, the
     * full real display size, which includes the system bars.
     */
    private fun setGlobals() {

        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)

        // wide is the getDp value of the width compared against 480; it is recomputed after the
        // real size replaces the visible frame.
        Global.wide = rect.width().getDp() > 480

        Global.width = rect.width()
        Global.height = rect.height()

        Timber.d("Global.width >> A ${Global.width} x ${Global.height}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val realMetrics = DisplayMetrics().apply {

                display?.getRealMetrics(this)

            }

            Global.width = realMetrics.widthPixels
            Global.height = realMetrics.heightPixels

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val realMetrics = DisplayMetrics()

            windowManager.defaultDisplay.getRealMetrics(realMetrics)

            Global.width = realMetrics.widthPixels
            Global.height = realMetrics.heightPixels

        }

        Global.wide = Global.width.getDp() > 480

        Timber.d("Global.width >> X ${Global.width} x ${Global.height}")

        // Fully dynamic layouts configuration
        @Suppress("DEPRECATION")

        when {
            // On API 30+ content draws behind the system bars; the status bar is shown in portrait
            // and hidden in landscape.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {

                window.setDecorFitsSystemWindows(false)

                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> window.insetsController?.show(WindowInsets.Type.statusBars())
                    else -> window.insetsController?.hide(WindowInsets.Type.statusBars())
                }

                // SafeArea gets the combined system-bar and cutout insets; returning an empty
                // WindowInsets leaves nothing for child views to apply.
                window.decorView.setOnApplyWindowInsetsListener { _, insets ->

                    val systemInset = insets.getInsets(WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout())

                    Global.SafeArea.top = systemInset.top
                    Global.SafeArea.left = systemInset.left
                    Global.SafeArea.right = systemInset.right
                    Global.SafeArea.bottom = systemInset.bottom

                    Timber.d("Global.width >> B ${Global.width} x ${Global.height}")

                    // App start waits for the first insets dispatch; modelSet keeps later
                    // dispatches from repeating it.
                    run {
                        if (!modelSet) {
                            modelSet = true

                            model.parseRoute()

                            checkForUpdates()

                        }
                    }

                    WindowInsets.Builder().build()

                }

            }
            // On API 28–29, landscape is fullscreen and the window resizes for the soft keyboard.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {

                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    else -> this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }

                this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                window.decorView.setOnApplyWindowInsetsListener { _, insets ->

                    // Checks whether the notch is present on the device or not
                    if (insets.displayCutout?.also {

                                Global.SafeArea.top = it.safeInsetTop
                                Global.SafeArea.left = it.safeInsetLeft
                                Global.SafeArea.right = it.safeInsetRight
                                Global.SafeArea.bottom = it.safeInsetBottom

                            } == null) {

                        Global.SafeArea.top = 0
                        Global.SafeArea.left = 0
                        Global.SafeArea.right = 0
                        Global.SafeArea.bottom = 0

                    }

                    val navigationBarHeight = getNavigationBarHeight()

                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                        val statusBarHeight = let {

                            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

                            if (resourceId > 0) {

                                return@let resources.getDimensionPixelSize(resourceId)

                            }

                            return@let 0

                        }

                        // The larger of status bar height and cutout top wins; e.g. status bar 72
                        // and cutout 96 gives 96.
                        Global.SafeArea.top = maxOf(statusBarHeight, Global.SafeArea.top)

                        Global.SafeArea.bottom += navigationBarHeight

                    } else {

                        val displayMetrics = resources.displayMetrics
                        val metrics = DisplayMetrics()

                        (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)

                        val realSize = let {

                            val display = (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                            val size = Point()

                            display.getRealSize(size)

                            size
                        }

                        // x holds the real display height and y the real width.
                        val x = realSize.y
                        val y = realSize.x

                        var navBarOverlapBottom = false
                        var navBarOverlapLeft = false

                        // A visible area shorter than the real height means the bar is at the
                        // bottom; otherwise a narrower visible area means it is at a side. E.g.
                        // real 2280x1080 with visible 2280x1000 is bottom, visible 2154x1080 is
                        // side.
                        if (displayMetrics.heightPixels < x) {
                            navBarOverlapBottom = true
                            navBarOverlapLeft = false
                        } else if (displayMetrics.widthPixels < y) {
                            navBarOverlapBottom = false
                            navBarOverlapLeft = true
                        }

                        if (navBarOverlapBottom) {

                            Global.SafeArea.bottom += navigationBarHeight

                        } else if (navBarOverlapLeft) {

                            // A side bar is added to the right inset when the cutout left the
                            // right side at 0, otherwise to the left.
                            if (Global.SafeArea.right == 0) {

                                Global.SafeArea.right += navigationBarHeight

                            } else {

                                Global.SafeArea.left += navigationBarHeight

                            }

                        }

                    }

                    Timber.d("Global.width >> B ${Global.width} x ${Global.height}")

                    run {
                        if (!modelSet) {
                            modelSet = true

                            model.parseRoute()

                            checkForUpdates()

                        }
                    }

                    // Returns the insets with the system window part consumed, so children do not
                    // apply it again.
                    insets.consumeSystemWindowInsets()

                }

            }
            else -> {

                // Below API 28 no insets listener is set, so SafeArea keeps its earlier values and
                // the app starts right away.
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    else -> this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }

                this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                if (!modelSet) {
                    modelSet = true

                    model.parseRoute()

                    checkForUpdates()

                }

            }
        }

    }

    override fun onLowMemory() {

        super.onLowMemory()

        // Every trim level, like the low-memory callback, drops Glide's in-memory image cache.
        Glide.get(this).clearMemory()

        Timber.d("Low mem >> low memory")

    }

    override fun onTrimMemory(level: Int) {

        super.onTrimMemory(level)

        Glide.get(this).clearMemory()

        Timber.d("Low mem >> trim memory $level")

    }

    override fun onBackPressed() {

        // super is not called, so back never runs the default finish here; navigation alone
        // decides what back does.
        if (isNavigationSet) navigation.back()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first grant result is checked; an empty result counts as denied. Either way
            // the result goes only to a current ImagePicker screen and is dropped otherwise.
            ImagePickerView.REQUEST_IMAGES_PERSMISSIONS -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    navigation.current.let {

                        if (it is ImagePicker) {

                            it.grantedPermission(true)

                        }

                    }

                } else {

                    navigation.current.let {

                        if (it is ImagePicker) {

                            it.grantedPermission(false)

                        }

                    }

                }
                return
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Auth results go to the matching provider; super is still called so other result handling
        // continues.
        when (requestCode) {
            GoogleDrive.RC_AUTHORIZE_GOOGLE_DRIVE -> GoogleDrive.authorized(resultCode, data)
            GooglePhotos.RC_AUTHORIZE_GOOGLE_PHOTOS -> GooglePhotos.authorized(resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both callbacks have empty defaults, so an implementer overrides only what it needs.
     */
    interface KeyboardAware {

        fun onShow() { }
        fun onHide() { }

    }

    /**
     * -1 means no height has been measured yet; keyboardVisible stays null until the first change.
     */
    internal var lastHeight: Int = -1
    internal val keyboardAwareMap: MutableMap<UUID, KeyboardAware> = mutableMapOf()
    internal var keyboardVisible: Boolean? = null

    /**
     * On every layout pass the usable height is the visible frame bottom, plus SafeArea.bottom
     * when that bottom is above Global.height. A smaller height than last time calls onShow on
     * every listener, a larger one calls onHide; e.g. 2200 to 1400 is shown, 1400 back to 2200 is
     * hidden.
     */
    private fun setupKeyboardAwareness() {

        frameLayout.viewTreeObserver.addOnGlobalLayoutListener {

            val rect = Rect()

            frameLayout.getWindowVisibleDisplayFrame(rect)

            CoroutinesHelper.ui {

                val height = rect.bottom + if (Global.height - rect.bottom > 0) { Global.SafeArea.bottom } else { 0 }

                if (height != lastHeight) {
                    keyboardVisible = lastHeight < 0 || lastHeight >= height

                    if (keyboardVisible == true) {
                        keyboardAwareMap.forEach {
                            it.value.onShow()
                        }
                    } else {
                        keyboardAwareMap.forEach {
                            it.value.onHide()
                        }
                    }

                    Timber.d("KEYBOARD AWARENESS >> $lastHeight -> $height >> show=$keyboardVisible")

                    lastHeight = height

                    // Posted so the resize happens after the current layout pass; the next pass
                    // measures the same frame, so the unchanged-height check stops it from
                    // repeating.
                    frameLayout.post {
                        frameLayout.layoutParams = frameLayout.layoutParams.apply {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                this.height = height
                                
                            } else {

                                val statusBarHeight = let {

                                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

                                    if (resourceId > 0) {

                                        return@let resources.getDimensionPixelSize(resourceId)

                                    }

                                    return@let 0

                                }

                                // Below API 28 in portrait the status bar height is taken off,
                                // e.g. 1800 with a 63 px status bar gives 1737.
                                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                                    this.height = height - statusBarHeight

                                } else {

                                    this.height = height

                                }

                            }

                        }

                    }
                }

            }

        }

    }

    /**
     * The returned UUID is the only key for removal; the listener is kept in the map until
     * releaseKeyboardAwareness gets that id.
     */
    fun setKeyboardAwareness(keyboardAware: KeyboardAware): UUID {

        val uuid = UUID.randomUUID()

        keyboardAwareMap[uuid] = keyboardAware

        return uuid

    }

    /**
     * Null or unknown ids are ignored.
     */
    fun releaseKeyboardAwareness(id: UUID?) {

        if (id != null && keyboardAwareMap[id] != null) {
            keyboardAwareMap.remove(id)
        }

    }

    /**
     * Builds an ImagePickerWhenDoneLambda from the picker and model and invokes it at once,
     * returning its result.
     */
    suspend fun showImageSorting(picker: ImagePicker, model: ImageSorting.Model) = ImagePickerWhenDoneLambda(picker, model)()

    /**
     * The new instance runs onCreate again with the same intent; companion state such as
     * navigation stays until completeOnCreate assigns it again.
     */
    fun restartActivity() {

        this.finish()
        this.startActivity(intent)

    }

}
