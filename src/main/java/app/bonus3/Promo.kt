package app.bonus3

/** The bonus programme promo that app.card.KopiballaCard holds; no file reads a member of it. */
class Promo
