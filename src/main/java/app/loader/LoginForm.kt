package app.loader

/** A login form found on a catalog sign-in page: where to post, the encoded body, and whether it asks for a password again. */
class LoginForm(val action: String, val body: String, val rejected: Boolean)
