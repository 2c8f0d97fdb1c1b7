package com.rentetor.rentetor

import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogFragment

/**
 * The share dialog the feed, the map and place details open for a place (destination
 * shareDialogFragment). It takes the same "place" argument as the share sheet, so it is that sheet:
 * share with friends in chat, or through the system share sheet.
 */
class ShareDialogFragment : ShareBottomSheetDialogFragment()
