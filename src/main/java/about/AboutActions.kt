package about

/** The About screen's actions (AboutViewModel.handleAction) and its back effect (AboutUpdateHandler). */
object Close : AboutAction()

object PrivacyPolicy : AboutAction()

object UserAgreement : AboutAction()

object TermsOfUse : AboutAction()

object BackEvent : AboutEvent()
