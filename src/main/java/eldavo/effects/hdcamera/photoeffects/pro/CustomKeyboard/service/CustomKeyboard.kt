/*
 * Runs an Android input method whose typed letters are replaced by glyphs from a chosen decorative
 * font, with side panels for symbols, emoji and GIFs. Each time input starts, onStartInputView
 * rebuilds the whole view through onCreateInputView and then recreates the symbol layouts in
 * onInitializeInterface. Key presses arrive in onKey, which maps them through the FontStyle picked
 * by FontRegistry.currentFontIndex and commits the result to the current InputConnection. The font
 * index is saved under "current_font" and read back when the view is rebuilt, and non-premium
 * users are moved off bold fonts. GIFs are fetched through a Retrofit client cached in ApiClient,
 * with paging state kept in this service's fields.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service

import android.content.ClipDescription
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util.FontsKeyboardView
import eldavo.effects.hdcamera.photoeffects.pro.Model.GifData
import eldavo.effects.hdcamera.photoeffects.pro.R

import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.keyboard.ui2.GifAdapter
import app.keyboard.ui2.GifCategoryAdapter
import app.keyboard.ui2.GreedSymbolAdapter

import app.ads.AdUtils

import api.GifApi

import app.emoji.EmojiCategory
import app.font.CategoryItem
import app.font.FontStyle

import common.ApiClient
import app.keyboard.listeners.FontRegistry
import app.keyboard.listeners.SymbolsTabClickListener
import app.keyboard.listeners.TrendingResetListener
import app.keyboard.listeners.GifDataCallback
import app.keyboard.listeners.EmojiTabClickListener
import app.keyboard.listeners.GifTabListener
import app.keyboard.listeners.HideSectionsClickListener
import app.keyboard.listeners.DeleteCharacterClickListener
import app.keyboard.listeners.KeyboardItemClickListener
import app.keyboard.listeners.KeyboardRefreshListener
import app.keyboard.listeners.NoOpClickListener
import app.keyboard.listeners.PlaceholderClickListener
import app.keyboard.listeners.PopupDismissTouchListener
import app.keyboard.listeners.PositionComparator
import app.keyboard.listeners.PremiumClickListener
import app.keyboard.listeners.OpenPremiumClickListener
import app.keyboard.listeners.ToolbarClickListener
import app.keyboard.listeners.TrendingTabClickListener
import app.keyboard.listeners.TrendingTabListener

import core.KeyboardHolder

import store.PreferenceStore
import store.KeyboardLayout
import app.settings.AppPreferences

/**
 * Registered as the keyboard view's action listener, so every key press reaches onKey;
 * onCreateInputView also publishes this instance through KeyboardHolder.keyboard.
 */
class CustomKeyboard : InputMethodService(), CustomKeyboardView.OnKeyboardActionListener {
    /**
     * Root of the inflated layout, replaced on each onCreateInputView; every view field below is
     * looked up inside it.
     */
    @JvmField
    var keyboardRoot: ConstraintLayout? = null
    /**
     * Key grid whose current keyboard decides how onKey treats shift and whether updateShiftState
     * acts at all.
     */
    @JvmField
    var keyboardView: FontsKeyboardView? = null
    /**
     * Logo and menu icon are made in code and added to the top menu row; their clicks reach
     * ToolbarClickListener with codes 0 and 1.
     */
    lateinit var keyboardLogoView: ImageView
    lateinit var menuIconView: ImageView
    /**
     * Read for the language, which decides whether the text layouts get assigned in
     * onCreateInputView.
     */
    lateinit var preferences: PreferenceStore
    /**
     * Loaded from R.string.word_separators in onCreate; typing any of its characters reruns
     * updateShiftState.
     */
    lateinit var wordSeparators: String
    @JvmField
    var allDataLayout: RelativeLayout? = null
    @JvmField
    var bottomLayout: RelativeLayout? = null
    @JvmField
    var emojiHolder: RelativeLayout? = null
    @JvmField
    var gifHolder: RelativeLayout? = null
    @JvmField
    var symbolsHolder: RelativeLayout? = null
    @JvmField
    var symbolsNoDataLayout: RelativeLayout? = null
    @JvmField
    var poweredByLayout: LinearLayout? = null
    @JvmField
    var emojiRecycler: RecyclerView? = null
    @JvmField
    var symbolsRetryText: TextView? = null
    @JvmField
    var premiumSymbolsLayout: LinearLayout? = null
    @JvmField
    var symbolsPremiumText: TextView? = null
    @JvmField
    var emojiCategoryRecycler: RecyclerView? = null
    @JvmField
    var fontPremiumText: TextView? = null
    @JvmField
    var emojiTabIcon: ImageView? = null
    @JvmField
    var premiumFontLayout: RelativeLayout? = null
    @JvmField
    var symbolCategoryRecycler: RecyclerView? = null
    @JvmField
    var symbolsProgress: LinearLayout? = null
    @JvmField
    var removeCharIcon: ImageView? = null
    @JvmField
    var abcIcon: ImageView? = null
    @JvmField
    var closeEmojiIcon: ImageView? = null
    @JvmField
    var closeSymbolsIcon: ImageView? = null
    @JvmField
    var closeGifView: ImageView? = null
    @JvmField
    var symbolsTabIcon: ImageView? = null
    @JvmField
    var gifTabIcon: ImageView? = null
    @JvmField
    var gifProgress: LinearLayout? = null
    @JvmField
    var gifRecycler: RecyclerView? = null
    @JvmField
    var topGifCategoryRecycler: RecyclerView? = null
    @JvmField
    var symbolsRecycler: RecyclerView? = null
    /**
     * GIFs loaded so far; its size becomes the offset of the next page request in loadGifs.
     */
    @JvmField
    var gifItems: ArrayList<GifData.mainData> = ArrayList()
    @JvmField
    var gifAdapter: GifAdapter? = null
    @JvmField
    var gifCategoryAdapter: GifCategoryAdapter? = null
    @JvmField
    var gifRetryText: TextView? = null
    @JvmField
    var gifNoDataLayout: RelativeLayout? = null
    /**
     * The most recent request started by loadGifs.
     */
    @JvmField
    var gifCall: Call<GifData>? = null
    /**
     * Time in ms of the last lone shift tap; 0 means none is pending, so the next tap cannot count
     * as a second tap.
     */
    @JvmField
    var lastShiftTapTime = 0L
    /**
     * Both text layouts are assigned only when the language is "eng", and then from the same XML.
     */
    @JvmField
    var textKeyboard: KeyboardLayout? = null
    @JvmField
    var alternateKeyboard: KeyboardLayout? = null
    @JvmField
    var canLoadMoreGifs: Boolean = true
    /**
     * Last keyboard passed to setCurrentKeyboard; the shift branch for symbol pages compares
     * against it.
     */
    @JvmField
    var currentKeyboard: Keyboard? = null
    /**
     * Both symbol pages are created in onInitializeInterface; shift in onKey swaps between them.
     */
    @JvmField
    var symbolsKeyboard: Keyboard? = null
    @JvmField
    var symbolsShiftKeyboard: Keyboard? = null
    @JvmField
    var gifGridManager: GridLayoutManager? = null
    /**
     * Starts at 1 and goes up with each load-more, so every load-more call finds it at 2 or more
     * and calls System.gc().
     */
    @JvmField
    var gifLoadCount: Int = 1
    @JvmField
    var visibleItemCount: Int = 0
    @JvmField
    var totalItemCount: Int = 0
    /**
     * Offset sent with the next-page request, set to gifItems.size just before it.
     */
    @JvmField
    var gifOffset: Int = 0
    /**
     * Booleans named "font_" plus a font's canonical class name decide which fonts get a tab in
     * the strip.
     */
    lateinit var fontFlags: PreferenceStore
    @JvmField
    var fontsTabsScroll: HorizontalScrollView? = null
    @JvmField
    var fontsTabsLayout: LinearLayout? = null
    /**
     * Font popup that saveCurrentFont clears and schedulePopupDismiss dismisses.
     */
    @JvmField
    var fontPopup: PopupWindow? = null
    lateinit var fontLabel: TextView
    /**
     * Together these gate the delayed dismiss: it only goes ahead while pending is true and
     * dismissed is false.
     */
    @JvmField
    var popupPending: Boolean = false
    @JvmField
    var popupDismissed: Boolean = false

    companion object {
        @JvmField
        var savedState: Bundle? = null

        // Shows the GIF loading state and requests GIFs for the query, or the next page of them
        @JvmStatic
        fun loadGifs(keyboard: CustomKeyboard, query: String, loadMore: Boolean) {
            // Until the request's callback changes them, only the progress view is visible among
            // these four.
            keyboard.gifProgress!!.visibility = View.VISIBLE
            keyboard.gifRecycler!!.visibility = View.GONE
            keyboard.gifNoDataLayout!!.visibility = View.GONE
            keyboard.poweredByLayout!!.visibility = View.GONE
            // The OkHttp builder is made once per process and kept in ApiClient, with 30-second
            // connect and read timeouts.
            if (ApiClient.httpBuilder == null) {
                val httpBuilder = OkHttpClient.Builder()
                ApiClient.httpBuilder = httpBuilder
                val unit = TimeUnit.SECONDS
                httpBuilder.connectTimeout(30L, unit)
                val builder = ApiClient.httpBuilder!!
                builder.readTimeout(30L, unit)
            }
            // The GIF server's base URL is the "gif_base_url" preference (GIPHY by default).
            // Also created once and cached in ApiClient, and built again only when that
            // preference names another server.
            val baseUrl = PreferenceManager.getDefaultSharedPreferences(keyboard)
                .getString(GIF_BASE_URL_KEY, GIF_BASE_URL)!!
            if (ApiClient.gifRetrofit == null || ApiClient.gifRetrofit!!.baseUrl().toString() != baseUrl) {
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(ApiClient.httpBuilder!!.build())
                val gson = Gson()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                // Answers arrive on the main thread (Retrofit's own choice on a device), where the
                // callback touches the views.
                retrofitBuilder.callbackExecutor(ContextCompat.getMainExecutor(keyboard))
                ApiClient.gifRetrofit = retrofitBuilder.build()
            }
            // A GifApi proxy is made from the cached Retrofit on every call.
            val api = ApiClient.gifRetrofit!!.create(GifApi::class.java)
            val call: Call<GifData>
            if (loadMore) {
                // Pre-increment: the first load-more moves the count from 1 to 2, so the condition
                // already holds then.
                if (++keyboard.gifLoadCount >= 2) {
                    System.gc()
                }
                // The next page starts after the GIFs already loaded.
                keyboard.gifOffset = keyboard.gifItems.size
                call = api.searchWithOffset("YOUR_GIPHY_API_KEY", query, keyboard.gifOffset)
            } else {
                call = api.search("YOUR_GIPHY_API_KEY", query)
            }
            // Kept on the keyboard so the in-flight request can be reached later.
            keyboard.gifCall = call
            // The response is delivered on the main executor set above; loadMore is passed on so
            // the callback knows whether this was a first page or a next page.
            call.enqueue(GifDataCallback(keyboard, loadMore, keyboard))
        }

        /** The preference holding the GIF server's base URL, and its default. */
        const val GIF_BASE_URL_KEY = "gif_base_url"
        const val GIF_BASE_URL = "https://api.giphy.com/v1/"
    }

    // Fills the symbols grid for the chosen category and shows the premium bar for locked ones
    fun showSymbols(category: String) {
        var isPremiumCategory = true
        val symbols: Array<String>
        if (category.equals("DECORS", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.decorations_first)
            isPremiumCategory = false
        } else if (category.equals("SYMBOLS", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.symbols)
        } else if (category.equals("MATHS", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.maths)
            isPremiumCategory = false
        } else if (category.equals("\u18b1", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.random_1)
            isPremiumCategory = false
        } else if (category.equals("\u4dc7", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.random_2)
            isPremiumCategory = false
        } else if (category.equals("\u2741", ignoreCase = true)) {
            symbols = resources.getStringArray(R.array.random_3)
        } else {
            symbols = resources.getStringArray(R.array.decorations_first)
            isPremiumCategory = false
        }
        // Premium users never see the lock; for a non-premium user "SYMBOLS" shows the premium
        // bar, while the grid below is still filled either way.
        val isLocked = if (AdUtils.isPremium()) false else isPremiumCategory
        val layout = premiumSymbolsLayout!!
        if (isLocked) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
        // A new adapter on every call; taps go through commitSequence, so the reversed-font cursor
        // step and shift refresh apply to symbols too.
        val symbolAdapter = GreedSymbolAdapter(symbols, this)
        symbolsRecycler!!.adapter = symbolAdapter
        symbolAdapter.listener = object : GreedSymbolAdapter.GreedSymbolListener {
            override fun onSymbolClick(symbol: String) {
                commitSequence(symbol)
            }
        }
    }

    /**
     * Removes one character by sending a delete key press, then refreshes shift for the new cursor
     * position.
     */
    fun deleteCharacter() {
        val fonts = FontRegistry.fonts
        // Reversed fonts keep the cursor before the inserted text, so step over it first
        if (fonts[Math.max(Math.min(FontRegistry.currentFontIndex, fonts.size - 1), 0)].isReversed()) {
            // Action 0 is down and 1 is up, and key code 22 is the right arrow, so this pair is
            // one right-arrow press.
            currentInputConnection.sendKeyEvent(KeyEvent(0, 22))
            currentInputConnection.sendKeyEvent(KeyEvent(1, 22))
        }
        // Key code 67 is the delete key, sent as a down and up pair.
        sendKeyPress(67)
        updateShiftState(currentInputEditorInfo)
    }

    // Resets the selection to the first font and saves it
    fun saveCurrentFont() {
        if (fontPopup != null) {
            fontPopup = null
        }
        // The index comes from the position string of fonts[0], not from its array slot;
        // Integer.parseInt throws if that string is not a number.
        FontRegistry.currentFontIndex =
            Integer.parseInt(FontRegistry.fonts[0].position).also {
                FontRegistry.currentFontIndex = it
            }
        // Save the selected font index in the preferences
        FontRegistry.sharedPreference.preferences.edit().putInt(
            "current_font",
            FontRegistry.currentFontIndex
        ).apply()
    }

    /**
     * Every branch needs a non-null InputConnection; without one the key is ignored.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // For newline (10), space (32) and the special negative codes handled below, key preview
        // is switched off.
        if (primaryCode == 10 || primaryCode == 32 || primaryCode == -1 || primaryCode == -2 || primaryCode == -5 || primaryCode == -4) {
            keyboardView!!.setPreviewEnabled(false)
        }
        val ic: InputConnection? = currentInputConnection

        if (ic != null) {
            when (primaryCode) {
                -5 -> {
                    deleteCharacter()
                }

                -1 -> if (alternateKeyboard != null && symbolsKeyboard != null && symbolsShiftKeyboard != null) {
                    if (keyboardView?.keyboard == alternateKeyboard) {
                        handleShiftTap()

                        keyboardView?.apply {

                            // Shift ends up on when locked or when the layout was not shifted:
                            // unlocked and shifted turns it off, unlocked and unshifted turns it
                            // on, locked keeps it on.
                            val shouldTempUnlock =
                                !shiftLocked && (keyboard?.let { !it.shifted } ?: true)

                            val shouldShiftBeOn = shiftLocked || shouldTempUnlock

                            if (keyboard?.setShifted(shouldShiftBeOn) == true) {
                                invalidateAllKeys()
                            }
                        }
                    } else if (keyboardView?.keyboard == textKeyboard) {
                        handleShiftTap()

                        keyboardView?.apply {

                            val shouldTempUnlock =
                                !shiftLocked && (keyboard?.let { !it.shifted } ?: true)

                            val shouldShiftBeOn = shiftLocked || shouldTempUnlock

                            if (keyboard?.setShifted(shouldShiftBeOn) == true) {
                                invalidateAllKeys()
                            }
                        }
                    } else if (currentKeyboard == symbolsKeyboard) {
                        symbolsKeyboard?.setShifted(true)
                        setCurrentKeyboard(symbolsShiftKeyboard!!)
                        symbolsShiftKeyboard?.setShifted(true)
                    } else if (currentKeyboard == symbolsShiftKeyboard) {
                        symbolsKeyboard?.setShifted(false)
                        setCurrentKeyboard(symbolsKeyboard!!)
                        symbolsShiftKeyboard?.setShifted(false)
                    }
                }

                -4 -> {
                    // Sends Enter (key code 66) as down and up straight to this connection.
                    ic.sendKeyEvent(KeyEvent(0, 66))
                    ic.sendKeyEvent(KeyEvent(1, 66))
                }

                -2 -> {
                    // From either symbol page this goes back to the text layout if one exists;
                    // from any other layout it goes to the unshifted symbols page.
                    val keyboard = keyboardView?.keyboard
                    if (keyboard != null && (keyboard == symbolsKeyboard || keyboard == symbolsShiftKeyboard) && textKeyboard != null) {
                        setCurrentKeyboard(textKeyboard)
                    } else if (symbolsKeyboard != null) {
                        symbolsKeyboard!!.setShifted(false)
                        setCurrentKeyboard(symbolsKeyboard)
                    }
                }

                // A newline key code commits Enter through sendKeyPress.
                10 -> {
                    sendKeyPress(66)
                }

                -101 -> {
                }

                else -> {
                    // Uppercase under caps lock or when the shown keyboard is shifted, using the
                    // default locale; code 97 gives "A" when shifted and "a" otherwise.
                    val code = when {
                        shiftLocked -> (primaryCode.toChar())
                            .toString().uppercase(Locale.getDefault())

                        keyboardView!!.keyboard.shifted -> (primaryCode.toChar())
                            .toString().uppercase(Locale.getDefault())

                        else -> (primaryCode.toChar())
                            .toString()
                    }

                    val fonts = FontRegistry.fonts
                    // The current font's glyph for the key (shifted or not), as the key's label
                    // shows it. Keys the font has no glyph for commit their own character.
                    val glyph = fonts[Math.max(Math.min(FontRegistry.currentFontIndex, fonts.size - 1), 0)]
                        .getGlyph(primaryCode, shiftLocked || keyboardView!!.keyboard.shifted)

                    // Commit position 1 puts the cursor after the inserted text.
                    ic.commitText(if (glyph.isNullOrEmpty()) code else glyph, 1)
                    // Only the text layout refreshes shift after each letter, and its keys are
                    // redrawn so labels show the new case.
                    if (keyboardView!!.keyboard == textKeyboard) {
                        updateShiftState(currentInputEditorInfo)
                        keyboardView!!.invalidateAllKeys()
                    }
                    // For reversed fonts, one left-arrow press follows each commit, moving the
                    // cursor back by one position.
                    if (fonts[Math.max(Math.min(FontRegistry.currentFontIndex, fonts.size - 1), 0)].isReversed()) {
                        ic.sendKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_DPAD_LEFT))
                        ic.sendKeyEvent(KeyEvent(1, KeyEvent.KEYCODE_DPAD_LEFT))
                    }

                    // After a separator such as a space, shift is refreshed so the editor's caps
                    // mode can apply to the next word.
                    if (wordSeparators.contains(primaryCode.toChar().toString())) {
                        updateShiftState(currentInputEditorInfo)
                    }
                }
            }
        }
    }

    /**
     * Commits text unchanged, with no glyph mapping, then takes the same reversed-font cursor step
     * and shift refresh as typed keys; without an input connection it does nothing.
     */
    fun commitSequence(
        sequence: CharSequence
    ) {

        val ic: InputConnection? = currentInputConnection
        if (ic != null) {
            ic.commitText(sequence, 1)
            val fonts = FontRegistry.fonts
            if (fonts[Math.max(Math.min(FontRegistry.currentFontIndex, fonts.size - 1), 0)].isReversed()) {
                currentInputConnection.sendKeyEvent(KeyEvent(0, KeyEvent.KEYCODE_DPAD_LEFT))
                currentInputConnection.sendKeyEvent(KeyEvent(1, KeyEvent.KEYCODE_DPAD_LEFT))
            }
            updateShiftState(currentInputEditorInfo)

        }
    }

    // Method to select and apply the given font style
    fun selectFont(fontStyle: FontStyle, showToastIfPremium: Boolean, onEntireData: Boolean) {
        // Theme names without "THEME" are custom themes; only they get an outlined background on
        // the selected button.
        val theme = AppPreferences.instance.getString("THEME", "THEME1")!!

        for (fontButtonPair in fontButtons) {
            if (fontButtonPair.first == fontStyle) {
                if (!theme.contains("THEME")) {
                    var colorCode = AppPreferences.instance
                        .getString("THEME_KEY_FONT_BG_COLOR", "#ffffff")
                    if (colorCode?.contains("#") == true) {
                        // Adds an alpha byte to the color: "#ffffff" becomes "#9dffffff", which
                        // Color.parseColor reads as ARGB with alpha 0x9d.
                        colorCode = colorCode.replace("#", "#9d")
                    }
                    val colorDrawable =
                        resources.getDrawable(R.drawable.btn_black_hori_trans1_crocodile) as LayerDrawable
                    val itemColor =
                        colorDrawable.findDrawableByLayerId(R.id.item_color) as GradientDrawable

                    // Mutating first lets this stroke change leave other users of the same
                    // drawable untouched.
                    itemColor.mutate()
                    itemColor.setStroke(2, Color.parseColor(colorCode))
                    fontButtonPair.second.background = itemColor
                }

                // Throws if the tab scroll view was not found.
                val scrollView = fontsTabsScroll ?: throw ExceptionInInitializerError(
                    "horizontalScrollView"
                )

                // The button's tab: its left and right are its place in the strip.
                val button = fontButtonPair.second.parent as View

                // Scrolls only when the tab starts at or right of the visible left edge and ends
                // past the right edge. With scrollX 0, width 300 and tab right 420, it scrolls to
                // 120; a tab hidden to the left is not brought into view.
                if (scrollView.scrollX <= button.left) {
                    val scrollX = scrollView.scrollX
                    if (scrollView.width + scrollX < button.right) {
                        scrollView.smoothScrollTo(button.right - scrollView.width, 0)
                    }
                }
            } else {
                // Every other font button loses its highlight.
                fontButtonPair.second.background = null
            }

        }
        // With onEntireData, premium users return before the index is changed or saved, so only
        // the highlight is updated; non-premium users on a bold font are sent to a new
        // CategoryItem instead.
        if (onEntireData) {
            if (AdUtils.isPremium()) {
                return
            }
            if (fontStyle.isBold()) {
                selectFont(CategoryItem(), true, false)
                return
            }
        }

        // The index is the font's position string parsed, and it is saved under "current_font" so
        // onCreateInputView can restore it.
        FontRegistry.currentFontIndex =
            Integer.parseInt(fontStyle.position).also {
                FontRegistry.currentFontIndex = it
            }

        FontRegistry.sharedPreference.preferences.edit().putInt(
            "current_font",
            FontRegistry.currentFontIndex
        ).apply()
    }


    override fun onCreate() {
        super.onCreate()

        // FontRegistry's store is set up first because font selection and restoring read and write
        // "current_font" through it.
        FontRegistry.sharedPreference = PreferenceStore(this)

        // wordSeparators and preferences are lateinit, so onKey and onCreateInputView depend on
        // their being set here.
        wordSeparators = resources.getString(R.string.word_separators)
        preferences = PreferenceStore(this)
        val sp =
            PreferenceManager.getDefaultSharedPreferences(this)

        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Builds the whole UI: text layouts by language, view lookups and listeners, the font tab
     * strip and the starting font. onStartInputView calls it on every input start.
     */
    override fun onCreateInputView(): View {

        val language = preferences.getLanguage()

        when (language) {
            "eng" -> {
                textKeyboard = KeyboardLayout(this, R.xml.keyboard_layout_2)
                alternateKeyboard = KeyboardLayout(this, R.xml.keyboard_layout_2)
            }
        }

        // Other classes reach this running service through KeyboardHolder.
        KeyboardHolder.keyboard = this
        val theme = AppPreferences.instance.getString("THEME", "THEME1")
        keyboardRoot =
            layoutInflater.inflate(R.layout.keyboard_lay_gorilla, null) as ConstraintLayout
        keyboardView = keyboardRoot?.findViewById<FontsKeyboardView>(R.id.keyboard_view)
        keyboardView?.setOnKeyboardActionListener(this)
        keyboardView!!.setPreviewEnabled(false)
        val containerView =
            keyboardRoot?.findViewById<RelativeLayout>(R.id.container_keyboard_linear_layout)
        val imageView = keyboardRoot?.findViewById<ImageView>(R.id.keyboardBG)
        // Touches on the root go to PopupDismissTouchListener.
        keyboardRoot?.setOnTouchListener(PopupDismissTouchListener(this))
        fontsTabsLayout = keyboardRoot?.findViewById(R.id.fonts_tabs_linear_layout)
        val menuView = keyboardRoot?.findViewById<LinearLayout>(R.id.linTopMenu)

        // Throws a ClassCastException when the layout has no tab strip.
        if (fontsTabsLayout == null) {
            throw ClassCastException("null cannot be cast to non-null type android.widget.LinearLayout")
        }
        fontsTabsScroll = keyboardRoot?.findViewById(R.id.horizontal_scroll_view)
        // A CUSTOM_TEST theme with a non-empty "config", or any CUSTOM_DEFAULT theme, loads
        // "keyboard_image" with Glide; the tab strip turns transparent so the image shows through.
        if ((theme!!.contains("CUSTOM_TEST") && AppPreferences.instance
                .getString(
                    "config", ""
                ) != "") || theme.contains("CUSTOM_DEFAULT")
        ) {
            Glide.with(this)
                .load(
                    AppPreferences.instance
                        .getString("keyboard_image", "")
                )
                .into(imageView!!)
            fontsTabsScroll!!.setBackgroundColor(Color.TRANSPARENT)
        }

        fontFlags = PreferenceStore(this)
        this.keyboardLogoView = ImageView(this)
        // LayoutParams take pixels, so the logo is 80 by 80 px with a 25 px left margin, tinted
        // with THEME_FIRST_ICON_COLOR.
        val logoLayoutParams = LinearLayout.LayoutParams(80, 80).apply {
            setMargins(25, 0, 0, 0) // Margins: left, top, right, bottom
        }
        keyboardLogoView.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.keyboard_logo)
        )

        keyboardLogoView.setColorFilter(
            Color.parseColor(
                AppPreferences.instance
                    .getString("THEME_FIRST_ICON_COLOR", "#ffffff")
            ), PorterDuff.Mode.SRC_IN
        )
        keyboardLogoView.layoutParams = logoLayoutParams


        keyboardLogoView.setOnClickListener(ToolbarClickListener(this, 0))

        menuView!!.addView(keyboardLogoView)

        this.menuIconView = ImageView(this)
        // Mirrors the background check with the roles swapped: any CUSTOM_TEST theme, or
        // CUSTOM_DEFAULT with a non-empty "config". Otherwise the menu view is still added and
        // clickable but gets no image here.
        if (theme.contains("CUSTOM_TEST") || (theme.contains("CUSTOM_DEFAULT") && AppPreferences.instance
                .getString("config", "") != "")
        ) {
            val menuIconLayoutParams = LinearLayout.LayoutParams(64, 64).apply {
                setMargins(28, 0, 0, 0) // Margins: left, top, right, bottom
            }
            menuIconView.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.keyboard_menu)
            )

            menuIconView.setColorFilter(
                Color.parseColor(
                    AppPreferences.instance
                        .getString("THEME_SECOND_ICON_COLOR", "#ffffff")
                ), PorterDuff.Mode.SRC_IN
            )
            menuIconView.layoutParams = menuIconLayoutParams
        }
        menuIconView.setOnClickListener(
            ToolbarClickListener(
                this,
                1
            )
        )
        menuView.addView(menuIconView)
        // The views below are used with !!, so a missing id in the layout throws here.
        this.allDataLayout =
            keyboardRoot?.findViewById<RelativeLayout>(R.id.relAllData)
        this.premiumFontLayout =
            keyboardRoot?.findViewById(R.id.keyboardPremiumFontSelacted)
        this.fontPremiumText = keyboardRoot?.findViewById(R.id.tvFontPremium)
        this.bottomLayout = keyboardRoot?.findViewById<RelativeLayout>(R.id.relBottom)
        this.gifTabIcon = keyboardRoot?.findViewById<ImageView>(R.id.linGifTab)
        this.poweredByLayout = keyboardRoot?.findViewById<LinearLayout>(R.id.linPowredBy)
        this.emojiTabIcon = keyboardRoot?.findViewById<ImageView?>(R.id.linEmojiTab)
        this.closeEmojiIcon = keyboardRoot?.findViewById<ImageView>(R.id.ivCloseEmoji)
        this.emojiCategoryRecycler = keyboardRoot?.findViewById(R.id.rvTopEmojiCategory)
        this.emojiRecycler = keyboardRoot?.findViewById(R.id.rvEmojiView)
        val relMainData =
            keyboardRoot?.findViewById<RelativeLayout>(R.id.relEmojiMainData)
        val relNoData =
            keyboardRoot?.findViewById<RelativeLayout>(R.id.relEmojiNoData)
        val progress =
            keyboardRoot?.findViewById<LinearLayout>(R.id.linEmojiProgress)
        this.symbolsTabIcon = keyboardRoot?.findViewById(R.id.SymboleTab)
        this.removeCharIcon = keyboardRoot?.findViewById(R.id.ivRemoveCharacter)
        this.abcIcon = keyboardRoot?.findViewById(R.id.ivAbc)
        this.gifHolder = keyboardRoot?.findViewById(R.id.keyboardGifHolder)
        this.emojiHolder = keyboardRoot?.findViewById(R.id.keyboardEmojiHolder)
        this.symbolsHolder = keyboardRoot?.findViewById(R.id.keyboardSymbolsHolder)

        premiumFontLayout!!.setOnClickListener(PlaceholderClickListener.first)
        fontPremiumText!!.setOnClickListener(PremiumClickListener(this))

        // A click listener makes these views clickable, so taps on them are consumed instead of
        // reaching views underneath.
        gifHolder!!.setOnClickListener(NoOpClickListener.instance)
        emojiHolder!!.setOnClickListener(NoOpClickListener.instance)
        symbolsHolder!!.setOnClickListener(NoOpClickListener.instance)

        removeCharIcon!!.setOnClickListener(
            DeleteCharacterClickListener(this)
        )
        abcIcon!!.setOnClickListener(TrendingTabListener(this))
        bottomLayout!!.setOnClickListener(NoOpClickListener.instance)

        gifTabIcon!!.setOnClickListener(
            GifTabListener(this)
        )
        this.gifProgress = keyboardRoot?.findViewById<LinearLayout>(R.id.linProgress)
        this.gifRecycler = keyboardRoot?.findViewById<RecyclerView>(R.id.rvGifView)
        this.gifNoDataLayout = keyboardRoot?.findViewById<RelativeLayout>(R.id.relNoData)
        this.gifRetryText = keyboardRoot?.findViewById<TextView>(R.id.tvRetry)
        this.topGifCategoryRecycler =
            keyboardRoot?.findViewById<RecyclerView>(R.id.rvTopGifCategory)
        this.closeGifView = keyboardRoot?.findViewById<ImageView>(R.id.ivCloseGif)
        gifRecycler!!.setHasFixedSize(true)
        gifRecycler!!.isNestedScrollingEnabled = false
        // GIFs show in 2 columns, symbols in 5 and emoji in 9.
        this.gifGridManager = GridLayoutManager(this, 2)
        gifRecycler!!.layoutManager = gifGridManager

        gifProgress!!.setOnClickListener(PlaceholderClickListener.second)
        gifRetryText!!.setOnClickListener(KeyboardRefreshListener(this))
        closeGifView!!.setOnClickListener(TrendingResetListener(this))

        this.closeSymbolsIcon = keyboardRoot?.findViewById<ImageView?>(R.id.ivCloseSymbols)
        this.symbolCategoryRecycler =
            keyboardRoot?.findViewById<RecyclerView>(R.id.rvSymboleCategorySelact)
        this.premiumSymbolsLayout = keyboardRoot?.findViewById(R.id.linPremium)
        this.symbolsRecycler = keyboardRoot?.findViewById<RecyclerView>(R.id.rvSymbolsList)
        this.symbolsProgress = keyboardRoot?.findViewById(R.id.linSymbolsProgress)
        this.symbolsNoDataLayout =
            keyboardRoot?.findViewById<RelativeLayout>(R.id.relSymbolsNoData)
        this.symbolsRetryText = keyboardRoot?.findViewById(R.id.tvSymbolsRetry)
        this.symbolsPremiumText = keyboardRoot?.findViewById(R.id.tvSymbolePremium)
        symbolsRecycler!!.layoutManager = GridLayoutManager(this, 5)
        premiumSymbolsLayout!!.setOnClickListener(ToolbarClickListener(this, 2))
        symbolsPremiumText!!.setOnClickListener(OpenPremiumClickListener(this))
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so category lists scroll sideways.
        symbolCategoryRecycler!!.layoutManager = LinearLayoutManager(this, 0, false)

        symbolsTabIcon!!.setOnClickListener(SymbolsTabClickListener(this))
        closeSymbolsIcon!!.setOnClickListener(HideSectionsClickListener(this))
        // Retry in the symbols panel reuses the tab listener.
        symbolsRetryText!!.setOnClickListener(SymbolsTabClickListener(this))
        emojiCategoryRecycler!!.layoutManager = LinearLayoutManager(this, 0, false)
        emojiRecycler!!.layoutManager = GridLayoutManager(this, 9)
        emojiTabIcon!!.setOnClickListener(EmojiTabClickListener(this))
        closeEmojiIcon!!.setOnClickListener(TrendingTabClickListener(this))

        val preview = Button(this)

        val fontSize = preview.textSize

        // The CategoryItem flag is forced true so that font always gets a tab.
        fontFlags.putBoolean(
            "font_" + CategoryItem::class.java.canonicalName,
            true
        )

        // Backed by the registry array, so sorting also reorders the registered fonts
        val sortedFonts: MutableList<FontStyle> =
            FontRegistry.fonts.asList() as MutableList<FontStyle>
        // Fonts are ordered by PositionComparator before the strip is built.
        Collections.sort(
            sortedFonts,
            PositionComparator(this)
        )
        // The strip is made anew with each input view; the buttons of the one before go.
        fontButtons.clear()
        var i = 0
        while (i < sortedFonts.size) {
            // Fonts whose flag is false get no button, but they keep their slot i in sortedFonts,
            // which is the index passed to KeyboardItemClickListener.
            if (fontFlags.getBoolean(
                    "font_" + sortedFonts[i]
                        .javaClass.canonicalName
                )
            ) {
                val fontView = LayoutInflater.from(this).inflate(R.layout.lay_button_hony, null);

                val btnFont = fontView.findViewById<Button>(R.id.btn_font)!!;
                val linPremium = fontView.findViewById<LinearLayout>(R.id.linFontPremium);
                btnFont.isAllCaps = false;

                // 5 dp in pixels: at density 2 this is 10 px, and a font spacing of 1.5 gives a
                // bottom padding of 15 px.
                val paddingPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics
                ).toInt()

                btnFont.setPadding(
                    paddingPx,
                    0,
                    paddingPx,
                    (sortedFonts[i].getSpacing() * paddingPx).toInt()
                );

                // 13 sp scaled per font: a scale of 0.8 gives 10.4 sp.
                btnFont.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    sortedFonts[i].getScale() * 13f
                );

                btnFont.setTextColor(
                    Color.parseColor
                        (AppPreferences.instance.getString("THEME_KEY_FONT_TEXT_COLOR", "#ffffff"))
                )
                btnFont.text = sortedFonts[i].getUpperSample();

                btnFont.setOnClickListener(
                    KeyboardItemClickListener(this, sortedFonts, i)
                )

                // Kept so selectFont can find a font's button to highlight and scroll to.
                fontButtons.add(Pair(sortedFonts[i], btnFont))

                fontsTabsLayout!!.addView(fontView);
            }
            ++i
        }

        // Configure the keyboard and select the font to show at start
        val defaultFontIndex =
            FontRegistry.sharedPreference.preferences.getInt("current_font", 0)
        FontRegistry.currentFontIndex = Math.max(
            Math.min(defaultFontIndex, FontRegistry.fonts.size - 1),
            0
        )

        // CategoryItem or English uses the text layout, any other case the alternate one.
        val keyboardToSet =
            if (FontRegistry.fonts[FontRegistry.currentFontIndex] is CategoryItem
                || preferences.getLanguage() == "eng"
            ) textKeyboard else alternateKeyboard

        setCurrentKeyboard(keyboardToSet)

        val index = FontRegistry.sharedPreference.preferences.getInt("current_font", 0)
        FontRegistry.currentFontIndex = Math.max(
            Math.min(index, FontRegistry.fonts.size - 1),
            0
        )

        // onEntireData is true, so a non-premium user restored onto a bold font is moved to
        // CategoryItem here.
        selectFont(FontRegistry.fonts[FontRegistry.currentFontIndex], false, true)

        // The root becomes the input window's view.
        return keyboardRoot!!

    }

    override fun onWindowHidden() {
        // On hiding, a non-premium user on a bold font other than CategoryItem is reset to
        // "default_font_pos" and saved, so the next show starts there; parseInt throws if that
        // value is not a number.
        if (!AdUtils.isPremium() && FontRegistry.getCurrentFont() !is CategoryItem) {
            // Reset to default font if current font is premium
            if (FontRegistry.getCurrentFont().isBold()) {
                FontRegistry.currentFontIndex =
                    Integer.parseInt(
                        AppPreferences.instance.getString("default_font_pos", "0")
                    ).also {
                        FontRegistry.currentFontIndex = it
                    }

                FontRegistry.sharedPreference.preferences.edit().putInt(
                    "current_font",
                    FontRegistry.currentFontIndex
                ).apply()

            }
        }

        super.onWindowHidden()
    }

    /**
     * Two taps within 400 ms toggle caps lock, a tap while locked unlocks, and any other tap only
     * records its time. Taps at 1000 and 1300 lock, since 1000 + 400 > 1300; a tap at 1500 then
     * unlocks.
     */
    fun handleShiftTap() {
        val now = System.currentTimeMillis()
        val doubleTapThreshold = 400L

        // Toggle caps lock if double tap detected
        if (lastShiftTapTime + doubleTapThreshold > now) {
            shiftLocked = !shiftLocked
            lastShiftTapTime = 0L // reset so it doesn't chain
            return
        }

        // If already locked, tap unlocks it
        if (shiftLocked) {
            shiftLocked = false
            lastShiftTapTime = 0L
            return
        }

        // Normal single tap (auto-shift)
        lastShiftTapTime = now
    }

    /**
     * Caps lock: onKey uppercases while it is set, and updateShiftState keeps the layout shifted.
     */
    @JvmField
    var shiftLocked = false

    /**
     * Depth first: children go before their directory, because File.delete removes a directory
     * only when it is empty.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursive(child)
            }
        }
        fileOrDirectory.delete()
    }

    /**
     * Returns the eight categories in a fixed order, as a new array on each call.
     */
    fun createEmojiCategories(): Array<EmojiCategory> {
        return arrayOf(
            EmojiCategory.smileys(),
            EmojiCategory.people(),
            EmojiCategory.nature(),
            EmojiCategory.food(),
            EmojiCategory.activities(),
            EmojiCategory.travel(),
            EmojiCategory.objects(),
            EmojiCategory.symbols()
        )
    }

    /**
     * Marks a dismissal as pending and posts a check to the main looper, which runs 50 ms later
     * and dismisses the popup only if it is still showing.
     */
    fun schedulePopupDismiss(delayTime: Int) {
        popupPending = true

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!popupDismissed && popupPending) {
                    val popup = fontPopup
                    if (popup != null && popup.isShowing) {
                        popupPending = false
                        popupDismissed = false
                        fontPopup!!.dismiss()
                    }
                }
            }
        }, 50L)
    }

    /**
     * One pair per font tab, in tab order; onCreateInputView clears and refills it.
     */
    @JvmField
    var fontButtons: ArrayList<Pair<FontStyle, Button>> = ArrayList()

    /**
     * One full key press, sent as a down then an up event to the current connection.
     */
    fun sendKeyPress(keyCode: Int) {
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /**
     * Records the keyboard and shows it; while no view exists, nothing changes, not even
     * currentKeyboard.
     */
    fun setCurrentKeyboard(first: Keyboard?) {
        val view = keyboardView
        if (view != null) {
            currentKeyboard = first
            view.setKeyboard(first)
            view.setKeyboard(currentKeyboard)
        }
    }

    /**
     * Sets shift on the alternate or text layout from caps lock or the editor's caps mode; it
     * needs non-null info and an alternate layout, and leaves symbol pages alone.
     */
    fun updateShiftState(info: EditorInfo?) {
        if (info != null) {
            val alternate = alternateKeyboard
            if (alternate != null) {
                val view = keyboardView
                if (view != null) {
                    val keyboard: Keyboard?
                    val capsMode: Int
                    if (alternate == view.keyboard) {
                        // getCursorCapsMode is nonzero where the text before the cursor calls for
                        // capitals under the field's input type; an input type of 0 means no caps
                        // mode, so shift then follows only the lock.
                        capsMode =
                            if (currentInputEditorInfo != null && currentInputEditorInfo.inputType != 0) {
                                currentInputConnection.getCursorCapsMode(info.inputType)
                            } else {
                                0
                            }
                        keyboard = alternateKeyboard
                    } else {
                        if (keyboardView!!.keyboard != textKeyboard) {
                            return
                        }
                        capsMode =
                            if (currentInputEditorInfo != null && currentInputEditorInfo.inputType != 0) {
                                currentInputConnection.getCursorCapsMode(info.inputType)
                            } else {
                                0
                            }
                        keyboard = textKeyboard
                    }
                    if (keyboard == null) {
                        return
                    }
                    // With the lock off, a nonzero caps mode at the start of a sentence shifts the
                    // layout; with the lock on it is always shifted.
                    keyboard.setShifted(shiftLocked || capsMode != 0)
                }
            }
        }
    }

    @JvmField
    var selectedGifCategory = "Trending"

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    /**
     * This is the point where you can do all of your UI initialization. It
     * is called after creation and any configuration change.
     */
    override fun onInitializeInterface() {
        // Called by the system and again from onStartInputView after the view is rebuilt, so the
        // symbol pages are new objects on every input start.
        super.onInitializeInterface()

        symbolsKeyboard = Keyboard(this, R.xml.symbols_2)
        symbolsShiftKeyboard = Keyboard(this, R.xml.symbols_shift_2)

    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)

        // The input view is rebuilt and replaced on every start, not only when the system first
        // asks for it.
        setInputView(onCreateInputView())

        onInitializeInterface()

        // True when any content MIME type the editor accepts matches image/gif; info!! throws if
        // no EditorInfo is given.
        hasGif = EditorInfoCompat.getContentMimeTypes(info!!).any {
            ClipDescription.compareMimeTypes(it, "image/gif")
        }

    }

    /**
     * Set anew on every input start from the editor's accepted content types.
     */
    @JvmField
    var hasGif: Boolean = false
}
