// Stands in for the auth web service: tokens, sessions and accounts of the backend replacement (mail goes to an in-memory mailbox page).
package backend

private const val SESSION_MS = 24L * 3600 * 1000
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

fun authRoutes(): Map<String, H> = mapOf(
    "health" to { _ -> ok("IsAvailable" to true, "Info" to "backend replacement", "Enviroment" to "local", "Instance" to BackendServer.base,
        "BuildInfo" to o("BuildName" to "backend-replacement", "BuildConfiguration" to "Release", "BuildDateTime" to now())) },
    "tokencreate" to { _ ->
        val t = uid(); Store.tokens[t] = Owner()
        ok("Token" to t)
    },
    "usersigningetview" to { r -> ok("PageTitle" to "Sign in", "Content" to signInForm(r.s("EMail"), null, null)) },
    "usersignin" to ::signIn,
    "usersignupgetview" to { r -> ok("PageTitle" to "Create account", "Content" to signUpForm(r.content, emptyMap()), "TemporaryId" to (r.s("TemporaryId") ?: uid())) },
    "usersignup" to ::signUp,
    "usersignupsubmitgetview" to { r ->
        val email = r.s("EMail") ?: ""
        ok("PageTitle" to "Activate your account", "EMail" to email, "Content" to verifyContent(email, "We sent a link to $email. Open it to activate your account, then sign in."))
    },
    "usersignupsendverify" to { r ->
        val acc = Store.accounts[r.s("EMail")?.trim()?.lowercase()]
        when {
            acc == null -> fail(101, "No account for this e-mail address", "WaitingForVerify" to false,
                "Content" to listOf(label("There is no account for this e-mail address.", 5)))
            acc.verified -> ok("WaitingForVerify" to false, "Content" to listOf(label("Your account is already active. You can sign in.")))
            else -> { sendVerify(acc); ok("WaitingForVerify" to true, "Content" to verifyContent(acc.email, "We sent the activation link to ${acc.email} again.")) }
        }
    },
    "userverify" to { r ->
        val acc = Store.accounts.values.firstOrNull { it.code == r.s("Code") }
        if (acc == null) html("Link not valid", "<p>This activation link is not valid.</p>")
        else { acc.verified = true; html("Account activated", "<p>Your account ${esc(acc.email)} is active. You can sign in now.</p>") }
    },
    "mailbox" to { r ->
        val mails = Store.mailbox[r.s("EMail")?.lowercase()].orEmpty()
        html("Mailbox", mails.joinToString("") { (s, b) -> "<h2>${esc(s)}</h2><p>$b</p>" }.ifEmpty { "<p>No messages.</p>" })
    },
    "userpasswordforgotgetview" to { _ -> ok("PageTitle" to "Forgot password", "Content" to forgotForm(null, null)) },
    "userpasswordforgot" to { r ->
        val email = fieldText(r.content, "Email") ?: ""
        if (!EMAIL.matches(email)) fail(101, "Check the e-mail address", "Content" to forgotForm(email, if (email.isEmpty()) "Enter your e-mail address" else "This is not a valid e-mail address"))
        else {
            Store.accounts[email.lowercase()]?.let { acc ->
                acc.resetCode = uid()
                val link = BackendServer.url("auth", "/User/ResetPassword?Code=${acc.resetCode}")
                Store.mail(acc.email, "Reset your password", "Open <a href=\"$link\">$link</a> to choose a new password.")
            }
            ok("WaitingForVerify" to false, "Content" to listOf(label("If there is an account for $email, we sent it a link to choose a new password."),
                button("Close", 21)))
        }
    },
    "userresetpassword" to { r ->
        val acc = Store.accounts.values.firstOrNull { it.resetCode != null && it.resetCode == r.s("Code") }
        val pw = String(r.bytes).split("&").firstOrNull { it.startsWith("Password=") }?.substringAfter("=")?.let { java.net.URLDecoder.decode(it, "UTF-8") }
        when {
            acc == null -> html("Link not valid", "<p>This link is not valid any more.</p>")
            r.method == "POST" && (pw?.length ?: 0) >= 8 -> {
                acc.password = pw!!; acc.resetCode = null
                Store.sessions.values.removeIf { it.account === acc }
                html("Password changed", "<p>Your new password is set. You can sign in now.</p>")
            }
            else -> html("Choose a new password", (if (r.method == "POST") "<p>The password needs at least 8 characters.</p>" else "") +
                "<form method=\"post\"><input type=\"password\" name=\"Password\"><button>Save</button></form>")
        }
    },
    "userrefreshtoken" to { r ->
        val old = Store.sessions.values.firstOrNull { it.refresh == r.s("RefreshToken") }
        if (old == null) fail(23, "Refresh token not valid", "IsValid" to false)
        else { Store.sessions.remove(old.token); ok("IsValid" to true, "Token" to sessionToken(newSession(old.account)), "Account" to accountInfo(old.account)) }
    },
    "usersignout" to { r ->
        r.session?.let { Store.sessions.remove(it.token) }
        Store.sessions.values.removeIf { it.refresh == r.s("RefreshToken") }
        ok("Content" to listOf(label("You are signed out.")))
    },
)

private fun signInForm(email: String?, emailError: String?, pwError: String?) = listOf(
    input("Email", "E-mail address", email, emailError),
    input("Password", "Password", null, pwError, type = 19),
    button("Sign in", 5),
    o("Type" to 8, "Text" to "Forgot your password?", "ActionType" to 7),
    o("Type" to 8, "Text" to "No account yet? Create one", "ActionType" to 8))

private fun signIn(r: Req): Any {
    val email = fieldText(r.content, "Email") ?: fieldText(r.content, "userName") ?: ""
    val pw = fieldText(r.content, "Password") ?: ""
    if (email.isEmpty() || pw.isEmpty())
        return fail(101, "Fill in all fields", "Content" to signInForm(email, if (email.isEmpty()) "Enter your e-mail address" else null, if (pw.isEmpty()) "Enter your password" else null))
    val acc = Store.accounts[email.lowercase()]
    if (acc == null || acc.password != pw)
        return fail(23, "Wrong e-mail address or password", "Content" to signInForm(email, null, "Wrong e-mail address or password"))
    if (!acc.verified)
        return fail(101, "Account not activated yet", "WaitingForVerify" to true, "Content" to signInForm(email, "Activate your account first: open the link we sent you", null))
    r.owner?.takeIf { it !== acc.owner }?.let { merge(it, acc.owner) }
    val s = newSession(acc)
    return ok("SessionToken" to sessionToken(s), "Account" to accountInfo(acc), "WaitingForVerify" to false)
}

/** What a visitor made before signing in (projects, cart) moves to the account. */
private fun merge(from: Owner, to: Owner) {
    Store.projectsOf(from).forEach { it.owner = to }
    from.cart.forEach { (k, q) -> to.cart[k] = q }
    from.cart.clear()
    from.bulk.forEach { (k, v) -> to.bulk[k] = v }
    from.bulk.clear()
    from.lastProject?.let { to.lastProject = it }
}

private fun newSession(acc: Account) = Session(uid(), uid(), acc, System.currentTimeMillis() + SESSION_MS).also { Store.sessions[it.token] = it }
private fun sessionToken(s: Session) = o("Id" to s.token, "AccountId" to s.account.owner.id, "TokenAccountId" to s.account.owner.id, "Token" to s.token,
    "RefreshToken" to s.refresh, "IsAnonymous" to false, "CreatedOn" to now(), "CreatedBy" to s.account.email,
    "ExpirationTime" to java.time.Instant.ofEpochMilli(s.expires).toString())
fun accountInfo(a: Account) = o("Acronym" to (a.firstname.take(1) + a.lastname.take(1)).uppercase(), "Color" to "#4A90D9", "Circle" to true)

private fun signUpForm(form: List<com.google.gson.JsonObject>, errors: Map<String, String>) = listOf(
    input("Firstname", "First name", fieldText(form, "Firstname"), errors["Firstname"]),
    input("Lastname", "Last name", fieldText(form, "Lastname"), errors["Lastname"]),
    input("Email", "E-mail address", fieldText(form, "Email"), errors["Email"]),
    input("Password", "Password (at least 8 characters)", fieldText(form, "Password"), errors["Password"], type = 19),
    input("PasswordRepeat", "Repeat password", fieldText(form, "PasswordRepeat"), errors["PasswordRepeat"], type = 19),
    checkbox("AcceptTerms", "I accept the [[${BackendServer.url("website", "/Legal/Page?Name=terms")}|terms and conditions]]", fieldOn(form, "AcceptTerms") == true, errors["AcceptTerms"]),
    button("Create account", 121))

private fun signUp(r: Req): Any {
    val f = r.content
    val v = listOf("Firstname", "Lastname", "Email", "Password", "PasswordRepeat").associateWith { fieldText(f, it) ?: "" }
    val errors = LinkedHashMap<String, String>()
    v.filter { it.value.isEmpty() }.keys.forEach { errors[it] = "This field is required" }
    val email = v.getValue("Email").lowercase()
    if ("Email" !in errors && !EMAIL.matches(email)) errors["Email"] = "This is not a valid e-mail address"
    if ("Email" !in errors && Store.accounts.containsKey(email)) errors["Email"] = "There is already an account for this e-mail address"
    if ("Password" !in errors && v.getValue("Password").length < 8) errors["Password"] = "The password needs at least 8 characters"
    if ("PasswordRepeat" !in errors && v["Password"] != v["PasswordRepeat"]) errors["PasswordRepeat"] = "The passwords do not match"
    if (fieldOn(f, "AcceptTerms") != true) errors["AcceptTerms"] = "Please accept the terms and conditions"
    if (errors.isNotEmpty()) return fail(101, errors.values.first(), "Content" to signUpForm(f, errors), "AccountCreated" to false)
    val acc = Account(v.getValue("Email").trim(), v.getValue("Password"), v.getValue("Firstname"), v.getValue("Lastname"), Owner())
    acc.owner.account = acc
    Store.accounts[email] = acc
    sendVerify(acc)
    return ok("PageTitle" to "Check your e-mail", "WaitingForVerify" to true, "AccountCreated" to true, "VerificationTitle" to "Check your e-mail",
        "SignUpInformation" to "We sent a link to ${acc.email}. Open it to activate your account.",
        "Content" to verifyContent(acc.email, "We sent a link to ${acc.email}. Open it to activate your account."))
}

private fun sendVerify(acc: Account) {
    val link = BackendServer.url("auth", "/User/Verify?Code=${acc.code}")
    Store.mail(acc.email, "Activate your account", "Open <a href=\"$link\">$link</a> to activate your account.")
}

private fun verifyContent(email: String, text: String) = listOf(label(text), keyValue("E-mail", email), button("Send the link again", 132))

private fun forgotForm(email: String?, error: String?) = listOf(
    label("Enter the e-mail address of your account. We will send you a link to choose a new password."),
    input("Email", "E-mail address", email, error), button("Send link", 123))
