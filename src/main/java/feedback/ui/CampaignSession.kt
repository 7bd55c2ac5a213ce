package feedback.ui

import feedback.shared.sdk.api.network.entities.Campaign
import survey.CampaignResultListener

/** One showing of a campaign's form: the campaign and the listener of its results. */
class CampaignSession(val currentCampaign: Campaign, val campaignResultListener: CampaignResultListener)
