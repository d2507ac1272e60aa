/*
 * Robolectric tests of the account flows, driven through the UI with host.Device: sign-in,
 * registration with mail activation, resending the activation link, password reset, sign-out and
 * refused forms. Tests either seed an account straight into the backend's Store or register one
 * through the form. They open the sign-in form from the nav bar's user icon. Each test then
 * asserts on visible text, on Store's accounts, sessions and mailbox, and on Domain.session.
 * Helpers wait for expected text after every tap instead of sleeping a fixed time.
 */
package com.caltabex.designerapp

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.Account
import backend.Owner
import backend.Store
import com.caltabex.designerapp.ui.MainActivity
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()

    /**
     * Waits up to ms (10 s by default) for next to show, so each step rests on the screen it
     * expects.
     */
    private fun tap(text: String, next: String, ms: Long = 10000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    /** Types into each field labelled so; a field is tapped again while it lacks the focus (a form drawn again replaces its fields). */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, text) ->
        for (i in 1..3) {
            // Up to three rounds of tap, then wait up to five seconds for the focus. If none
            // succeeds, the text is still typed into whatever holds the focus.
            Device.tapField(a, label, 200)
            if (Device.until(a, true, 5000) { focused(label) }) break
        }
        Device.type(a, text, 200, replace = true)
    }

    private fun focused(label: String): Boolean {
        var box: View? = Device.find(a, label)
        // Climbs from the label's view to the nearest enclosing group that holds an EditText, as
        // Device.views reports it.
        while (box != null && (box !is ViewGroup || Device.views(box).none { it is EditText })) box = box.parent as? View
        var f: View? = a.window.decorView.findFocus()
        // Climbs up from the focused view. Reaching box means the focus is inside that field's
        // group. If box is null, the loop runs to the root and the result is false.
        while (f != null && f !== box) f = f.parent as? View
        return f != null
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    /**
     * nanoTime makes the address differ between calls, so tests do not share accounts in Store.
     */
    private fun newEmail() = "u${System.nanoTime()}@example.com"

    /** An account made and (when [verified]) activated earlier, as the backend holds it. */
    private fun account(verified: Boolean = true): Account {
        Device.startBackend()
        val email = newEmail()
        // Written straight into Store, skipping registration, so no mail is sent. owner.account
        // points back at the account.
        return Account(email, "secret123", "Erika", "Muster", Owner()).also {
            it.owner.account = it; it.verified = verified; Store.accounts[email] = it
        }
    }

    /**
     * Mailbox keys are lower-cased addresses. An address with no mail gives an empty list.
     */
    private fun mails(email: String) = Store.mailbox[email.lowercase()].orEmpty()

    /** The app's start, then the account icon in the nav bar: the sign-in form. */
    private fun signInForm() {
        app = Device.launch()
        Device.tapIcon(a, "user", 200)
        // The forgot-password link marks that the sign-in form is showing.
        Device.waitFor(a, "Forgot your password?")
    }

    private fun signIn(email: String, password: String, next: String) {
        fill("E-mail address" to email, "Password" to password)
        tap("Sign in", next)
    }

    @Test
    fun signInShowsTheAccountInTheNavBar() {
        val acc = account()
        signInForm()
        // the fields are text fields; the password, the form's last field, gets the Done key
        Device.tapField(a, "Password", 200)
        val field = a.window.decorView.findFocus() as TextView
        // The masks keep only the class and action bits, so other flags on the field do not affect
        // these checks.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals(EditorInfo.IME_ACTION_DONE, field.imeOptions and EditorInfo.IME_MASK_ACTION)
        // EM are the seeded name's initials, which the nav bar shows once the user is signed in.
        signIn(acc.email, "secret123", "EM")
        // The token Domain holds must map in Store to a session of this account.
        assertEquals(acc.email, Store.sessions[Domain.session?.Token]?.account?.email)
    }

    @Test
    fun registerSendsTheActivationLinkAndTheLinkLetsTheUserSignIn() {
        val email = newEmail()
        signInForm()
        tap("No account yet? Create one", "Repeat password")
        // The address is typed without .com, so the first submit fails validation.
        fill("First name" to "Max", "Last name" to "Mann", "E-mail address" to email.removeSuffix(".com"),
            "Password (at least 8 characters)" to "secret123", "Repeat password" to "secret123")
        Device.tapIcon(a, "steps_summary", 200) // the terms check box
        Device.tap(a, "Create account", 1500)
        errorOf("E-mail address", "This is not a valid e-mail address")
        Device.type(a, ".com", 200) // the address corrected, the passwords kept as typed
        tap("Create account", "We sent a link to $email")
        // Takes the first href in the body, the second part of the only mail. single() fails
        // unless exactly one mail arrived.
        val link = Regex("href=\"([^\"]+)\"").find(mails(email).single().second)!!.groupValues[1]
        URL(link).readText() // the user opens the link from the mail
        assertTrue(Store.accounts[email]!!.verified)
        Device.tapIcon(a, "user", 200) // signing in from the page that told of the link
        Device.waitFor(a, "Forgot your password?")
        // MM are the registered name's initials.
        signIn(email, "secret123", "MM")
    }

    @Test
    fun signInBeforeActivatingOffersToSendTheLinkAgain() {
        val acc = account(verified = false)
        signInForm()
        signIn(acc.email, "secret123", "Send the link again")
        tap("Send the link again", "We sent the activation link to ${acc.email} again.")
        // Exactly one mail, the resent link, because the seeded account got none when it was
        // created.
        assertEquals(1, mails(acc.email).size)
        assertNull(Domain.session)
    }

    @Test
    fun forgotPasswordMailsAResetLink() {
        val acc = account()
        signInForm()
        tap("Forgot your password?", "Send link")
        fill("E-mail address" to acc.email)
        tap("Send link", "we sent it a link to choose a new password")
        shows("Continue")
        assertEquals("Reset your password", mails(acc.email).single().first)
        assertNotNull(acc.resetCode)
    }

    @Test
    fun signOutAfterConfirmingEndsTheSession() {
        val acc = account()
        signInForm()
        signIn(acc.email, "secret123", "EM")
        val token = Domain.session!!.Token
        // Tapping the initials asks for confirmation, and OK leads back to Products.
        tap("EM", "OK")
        tap("OK", "Products")
        assertNull(Device.until(a, null) { Domain.session })
        // The old token must also be gone from the backend, not only from the app.
        assertNull(Store.sessions[token])
        assertTrue(Device.until(a, true) { Device.icon(a, "user") != null })
    }

    // ---- rules the jobs rest on ----

    /** A refused form marks the field; its message shows while the field has the focus. */
    private fun errorOf(field: String, message: String) {
        a.window.decorView.findFocus()?.clearFocus() // the user taps beside the form first
        Device.tapField(a, field, 300)
        Device.waitFor(a, message)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheFormSaysSo() {
        val acc = account()
        signInForm()
        fill("E-mail address" to acc.email, "Password" to "wrong-one")
        // A plain tap with a pause instead of tap(), since the form stays and no new screen is
        // awaited.
        Device.tap(a, "Sign in", 1500)
        errorOf("Password", "Wrong e-mail address or password")
        assertNull(Domain.session)
    }

    @Test
    fun registerRefusesEmptyFieldsAndAnInvalidAddress() {
        signInForm()
        tap("No account yet? Create one", "Repeat password")
        fill("E-mail address" to "not-an-address")
        Device.tap(a, "Create account", 1500)
        errorOf("First name", "This field is required")
        errorOf("E-mail address", "This is not a valid e-mail address")
        // The refused address must not have become an account.
        assertTrue(Store.accounts.keys.none { it == "not-an-address" })
    }

    @Test
    fun forgotPasswordRefusesAnInvalidAddress() {
        signInForm()
        tap("Forgot your password?", "Send link")
        fill("E-mail address" to "nobody-at-all")
        // Same plain tap as above, since the form stays on screen after the refusal.
        Device.tap(a, "Send link", 1500)
        errorOf("E-mail address", "This is not a valid e-mail address")
    }
}
