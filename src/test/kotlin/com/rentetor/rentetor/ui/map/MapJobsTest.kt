/*
 * Drives the map tab of the signed-in app through a user's jobs and checks both the screen and the
 * shared backend's state. The jobs are listing nearby places, searching an area, opening a pin's
 * bubble, favorites, tryout notes, text search, filters, the primary type switch, and picking and
 * sharing places in chat. Most tests start from openMap, which stores the launched activity in the
 * activity field so closeTheApp can finish it after the test. Tests that need a friend or a
 * favorite call signedInWithFriendAndFavorite, which changes the backend between two launches.
 * Screen checks read only visible text, through texts and clickText; backend checks read
 * backend().
 */
package com.rentetor.rentetor.ui.map

import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.views.MultiStateToggleSwitch
import android.widget.CheckBox
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import backend.BackendServer
import backend.Friendship
import backend.now
import androidx.test.core.app.ApplicationProvider
import com.quickblox.core.server.LocalServer
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.launchMainActivity
import com.rentetor.rentetor.ui.chat.chatroom.AttachmentOptionsDialogBottomSheet
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomFragment
import com.rentetor.rentetor.ui.chat.prepare_chatroom.PrepareChatRoomFragmentArgs
import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogFragment
import kotlinx.android.synthetic.main.activity_main.*
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map's jobs as a signed-in user does them, on the backend stand-in (seed places in Paris and
 * one in Lyon), the map stand-in and a device location in central Paris.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /**
     * Set by openMap or by a test that launches the app itself; lateinit, so closeTheApp must
     * check isInitialized before using it.
     */
    private lateinit var activity: MainActivity

    /** The app closes with its test: its screens left open would stop in the next test, on that test's receivers. */
    @After
    fun closeTheApp() {
        // Only a test that got as far as launching the app has an activity to finish; idleFor(500)
        // then gives the finish time to run before the next test.
        if (::activity.isInitialized) activity.finish().also { idleFor(500) }
    }

    /**
     * Delegates to the package-level openMap in MapScreen.kt, which launches the signed-in app,
     * zooms out over central Paris and searches that area. The activity half of the pair goes into
     * the field for closeTheApp and describeScreen, and the fragment is returned.
     */
    private fun openMap(): MapFragment = com.rentetor.rentetor.ui.map.openMap().let { (a, map) -> activity = a; map }

    @Test
    fun nearbyPlacesShowOnTheMapAndInTheList() {
        val map = openMap()

        // Pins are read from map.markers rather than from the drawn map, and containsAll allows
        // extra pins in any order; describeScreen's text becomes the failure message.
        assertTrue(describeScreen(activity), idleUntil { markerTitles(map).containsAll(listOf("Le Petit Bistrot", "Sushi Kaze", "Pizzeria Napoli")) })
        // Waiting for the list as well as the pins means the negative check below reads a list
        // that has loaded; on a list still empty it would pass for the wrong reason.
        assertTrue(describeScreen(activity), idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })
        // The Lyon place is far outside the area around the user.
        assertTrue("Taverne de Lyon" !in texts(map.requireView().findViewById(R.id.places_list)))
    }

    @Test
    fun searchThisAreaLoadsThePlacesWhereTheCameraIs() {
        val map = openMap()
        // The Paris list must be loaded first, so that the Paris place missing at the end proves
        // the search replaced the list.
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        // The user pans to Lyon and asks for this area.
        map.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        // googleMap is non-null here because openMap waited for it; moveCamera jumps without
        // animation to the Lyon coordinates at zoom 15.
        map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(45.764, 4.8357), 15f))
        // Gives the camera move time to be handled before the search button reads the camera's
        // position.
        idleFor(1000)
        tap(map.requireView().findViewById(R.id.msb_search_button))

        // This check and the next one together show the list was replaced by the Lyon results
        // rather than added to.
        assertTrue(describeScreen(activity), idleUntil { "Taverne de Lyon" in texts(map.requireView().findViewById(R.id.places_list)) })
        assertTrue("Le Petit Bistrot" !in texts(map.requireView().findViewById(R.id.places_list)))
    }

    @Test
    fun openingAPinShowsItsBubble() {
        // openBubble waits for the pin, clicks its marker and waits until the bubble shows the
        // place's name.
        val bubble = openBubble(openMap(), "Sushi Kaze")

        // The place is about 640 m from the user.
        assertTrue(texts(bubble).toString(), texts(bubble).any { it.endsWith(" m") })
    }

    @Test
    fun aPlaceOpensOnTheMapFromItsId() {
        // Location and permissions are set up before the launch, as openMap does; here the map is
        // reached by deep link instead.
        grantLocationInParis()
        // launchSignedIn returns a controller; get() gives the activity, kept in the field so
        // closeTheApp finishes it.
        activity = launchSignedIn().get()

        // The place id, 2, is the last path segment; the bubble check below expects the seed place
        // with that id.
        activity.navController.navigate(android.net.Uri.parse("app://rentetor/map/2"))

        // Waits for both the destination and a ready map, because the bubble lives in the map
        // fragment and is only checked once the fragment has a googleMap.
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.mapFragment && (currentFragment(activity) as? MapFragment)?.googleMap != null })
        val map = currentFragment(activity) as MapFragment
        // The bubble view is found once; isShown turns true only when it and all of its ancestors
        // are visible.
        val bubble = map.requireView().findViewById<View>(R.id.fragment_bubble)
        assertTrue(describeScreen(activity), idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })
    }

    @Test
    fun addingAFavoriteFromTheBubble() {
        val map = openMap()
        // fl_favorites is the tap target of the bubble's favorite control; this seed place has id
        // 3, which the backend check below relies on.
        tap(openBubble(map, "Pizzeria Napoli").findViewById(R.id.fl_favorites))

        // A new favorite goes on to telling about the place; the user comes back to the map.
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        // There is no wait of its own here: the favorite must already be on the backend by the
        // time the next screen shows.
        assertTrue(backend().favorites.any { it.placeId == 3L })
        // Back to the map; the check below finds the map again through currentFragment instead of
        // reusing the map value.
        activity.navController.navigateUp()
        // The bubble's favorite checkbox being checked shows the map reflects the saved favorite
        // after the round trip.
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<CheckBox>(R.id.cb_favorites)?.isChecked == true })
    }

    @Test
    fun aTryoutNoteIsWrittenEditedAndDeletedInTheBubble() {
        val bubble = openBubble(openMap(), "Sushi Kaze")
        // Tapping the reminders control creates the tryout reminder that the note belongs to.
        tap(bubble.findViewById(R.id.fl_reminders))
        val empty = bubble.findViewById<View>(R.id.fl_add_tryout_note_content_empty)
        val input = bubble.findViewById<EditText>(R.id.et_add_tryout_note_inserting)
        val shown = bubble.findViewById<TextView>(R.id.tv_tryout_note_present_note)
        // A local function, so each call reads the backend again. single fails when place 2 has no
        // reminder or more than one, so it also checks that exactly one reminder was created.
        fun note() = backend().reminders.single { it.placeId == 2L }.notes
        // The empty-note panel shows once the reminder exists and has no note.
        assertTrue(describeScreen(activity), idleUntil { empty.isShown })

        tap(empty)
        assertTrue(describeScreen(activity), idleUntil { input.isShown })
        input.setText("Ask for the terrace")
        tap(bubble.findViewById(R.id.btn_add_tryout_note_inserting_save))
        // The note counts as saved only when the backend value and the shown text agree.
        assertTrue(describeScreen(activity), idleUntil { note() == "Ask for the terrace" && shown.isShown && shown.text.toString() == "Ask for the terrace" })

        tap(bubble.findViewById(R.id.fl_tryout_note_present_edit))
        // Editing must prefill the input with the saved note before it is replaced.
        assertTrue(describeScreen(activity), idleUntil { input.isShown && input.text.toString() == "Ask for the terrace" })
        input.setText("Ask for the rooftop")
        tap(bubble.findViewById(R.id.btn_add_tryout_note_inserting_save))
        assertTrue(describeScreen(activity), idleUntil { note() == "Ask for the rooftop" && shown.isShown && shown.text.toString() == "Ask for the rooftop" })

        tap(bubble.findViewById(R.id.fl_tryout_note_present_delete))
        // Deleting asks for confirmation; getLatestDialog returns the dialog shown most recently.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The positive button confirms the deletion.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        // The reminder itself stays, since single still finds it; only its notes become null and
        // the empty panel returns.
        assertTrue(describeScreen(activity), idleUntil { note() == null && empty.isShown })
    }

    // region places: search, filters, primary type, place picker, share

    @Test
    fun searchingPlacesByTextAndReopeningARecentSearch() {
        val map = openMap()
        val search = map.requireView().findViewById<EditText>(R.id.search_view)

        // The field is tapped before text is set, as a user would focus it first.
        tap(search)
        search.setText("Sushi")
        val results = map.requireView().findViewById<ViewGroup>(R.id.rv_search_results)
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(results) })
        // clickText taps the visible TextView whose whole text matches, not just any row.
        clickText(results, "Sushi Kaze")

        val bubble = map.requireView().findViewById<View>(R.id.fragment_bubble)
        assertTrue(describeScreen(activity), idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })

        // Later the user opens the search again: the place is among the recent searches.
        tap(bubble.findViewById(R.id.iv_close))
        // Reopens the search after the bubble was closed.
        tap(search)
        // With empty text the list shows recent searches instead of matches, so finding the place
        // again proves the first click stored it as a recent search.
        search.setText("")
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(results) })
        clickText(results, "Sushi Kaze")
        assertTrue(idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })
    }

    @Test
    fun settingApplyingAndClearingFilters() {
        // var: the filters screen takes the map's place, so after Apply the map fragment is
        // fetched again through currentFragment.
        var map = openMap()
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        tap(map.requireView().findViewById(R.id.place_filters))
        // Any non-map fragment with a view counts as the filters screen; the test doesn't name its
        // type.
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity)?.let { it !is MapFragment && it.view != null } == true })
        // filters holds that screen's root view, and later lookups search only within it.
        var filters = currentFragment(activity)!!.requireView()
        tap(filters.findViewById(R.id.fl_price_tab))
        assertTrue(describeScreen(activity), idleUntil { filters.findViewById<View>(R.id.ll_price_2)?.isShown == true })
        tap(filters.findViewById(R.id.ll_price_2))
        // Tapping the row, not the box, must check the price box.
        assertTrue(idleUntil { filters.findViewById<CheckBox>(R.id.cb_price_2).isChecked })
        tap(filters.findViewById(R.id.btn_apply))

        // Apply returns to the map; the wait ends once the map fragment has a view.
        assertTrue(describeScreen(activity), idleUntil { (currentFragment(activity) as? MapFragment)?.view != null })
        map = currentFragment(activity) as MapFragment
        // The selected form of the filter icon shows while a filter is set.
        assertTrue(idleUntil { map.requireView().findViewById<View>(R.id.iv_filter_icon_selected).isShown })
        // The map came back with its one place loaded: nothing on it still says "Loading…".
        assertTrue(describeScreen(activity), idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) && activity.getString(R.string.generic_loading) !in texts(map.requireView()) })

        // Clearing them all brings the map back to no filters.
        tap(map.requireView().findViewById(R.id.place_filters))
        // The filters screen is opened again; its fragment is fetched anew into filters.
        assertTrue(idleUntil { currentFragment(activity)?.let { it !is MapFragment && it.view != null } == true })
        filters = currentFragment(activity)!!.requireView()
        // Clear all is enabled only once the screen has loaded with the price filter still set.
        assertTrue(idleUntil { filters.findViewById<View>(R.id.btn_clear_all).isEnabled })
        tap(filters.findViewById(R.id.btn_clear_all))
        // After clearing, the map is current again and shows the plain filter icon.
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<View>(R.id.iv_filter_icon)?.isShown == true })
    }

    @Test
    fun changingThePrimaryTypeListsPlacesToSleep() {
        val map = openMap()
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        // The switch lays out its choices in the group with id unselected; child 1 is the second
        // choice, which the title check below shows is the sleep type.
        tap(map.requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).findViewById<ViewGroup>(R.id.unselected).getChildAt(1))

        assertTrue(describeScreen(activity), idleUntil { "Hotel Lumiere" in texts(map.requireView().findViewById(R.id.places_list)) })
        // Read right after the wait above: the eating place must be gone once the hotel is listed.
        assertTrue("Le Petit Bistrot" !in texts(map.requireView().findViewById(R.id.places_list)))
        assertTrue(map.requireView().findViewById<TextView>(R.id.tv_places_list_title).text == activity.getString(R.string.map_list_title_all_sleep))
    }

    @Test
    fun pickingAPlaceToSendInChat() {
        // Ana has Sushi Kaze among her favorites and Alice among her friends; she opens a chat with Alice.
        activity = signedInWithFriendAndFavorite(favoritePlaceId = 2L)
        // The prepare screen takes the friend's user id and leads on to the chat room, as the wait
        // below expects.
        activity.navController.navigate(R.id.prepareChatRoomFragment, PrepareChatRoomFragmentArgs(userId = ALICE).toBundle())
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is ChatRoomFragment && currentFragment(activity)?.view != null })
        val room = currentFragment(activity) as ChatRoomFragment

        tap(room.requireView().findViewById(R.id.btn_attach))
        // The attachment options open as a dialog fragment in the nav host's child fragments,
        // which dialogView searches.
        assertTrue(describeScreen(activity), idleUntil { dialogView<AttachmentOptionsDialogBottomSheet>() != null })
        // Chooses a place as the attachment, which opens the place picker inside the room's view.
        tap(dialogView<AttachmentOptionsDialogBottomSheet>()!!.findViewById(R.id.button_place))

        val picker = room.requireView().findViewById<View>(R.id.fragment_place_picker)
        // The picker lists places to choose from; the seeded favorite must be among them.
        assertTrue(describeScreen(activity), idleUntil { picker.isShown && "Sushi Kaze" in texts(picker.findViewById(R.id.rv_places)) })
        clickText(picker.findViewById(R.id.rv_places), "Sushi Kaze")

        // The picked place waits in the room, ready to be sent; the picker closes.
        assertTrue(describeScreen(activity), idleUntil { room.viewModel.selectedPlaces.value?.map { it.name } == listOf("Sushi Kaze") })
        // The card for the picked place shows and the picker hides; both come from the room's own
        // view.
        assertTrue(idleUntil { room.requireView().findViewById<View>(R.id.cv_share_place).isShown && !picker.isShown })
        assertTrue(room.requireView().findViewById<TextView>(R.id.tv_place_name).text.toString() == "Sushi Kaze")
    }

    @Test
    fun sharingAPlaceWithAFriendInChatAndExternally() {
        LocalServer.get().reset() // no chats of an earlier test
        // null: only the friendship is added, with no favorite.
        activity = signedInWithFriendAndFavorite(favoritePlaceId = null)
        // Taps the bottom navigation item whose id is the map destination's.
        tap(activity.bottom_navigation.findViewById(R.id.mapFragment))
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.googleMap != null })
        val map = currentFragment(activity) as MapFragment
        // cb_share in the bubble opens the share sheet for this place, id 1.
        tap(openBubble(map, "Le Petit Bistrot").findViewById(R.id.cb_share))

        assertTrue(describeScreen(activity), idleUntil { dialogView<ShareBottomSheetDialogFragment>() != null })
        val sheet = dialogView<ShareBottomSheetDialogFragment>()!!
        // The seeded friendship is what puts the friend in the sheet's list.
        assertTrue(describeScreen(activity), idleUntil { "Alice Martin" in texts(sheet) })

        // Externally: the place's recommendation is counted.
        tap(sheet.findViewById(R.id.btn_social_networks))
        // The external share adds one recommendation to place 1; the chat share below adds
        // another, making 2.
        assertTrue(idleUntil { backend().places.getValue(1L).recommendations == 1 })

        // With Alice in chat.
        clickText(sheet.findViewById(R.id.rv_data), "Alice Martin")
        // Send stays disabled until a friend is chosen.
        assertTrue(idleUntil { sheet.findViewById<View>(R.id.btn_send_message).isEnabled })
        sheet.findViewById<EditText>(R.id.et_message).setText("Dinner there?")
        tap(sheet.findViewById(R.id.btn_send_message))

        // The success block shows once the chat message has gone.
        assertTrue(describeScreen(activity), idleUntil { sheet.findViewById<View>(R.id.ll_inappropriate_success_block_options).isShown })
        assertTrue(idleUntil { backend().places.getValue(1L).recommendations == 2 })
        // Finds the chat whose occupants map, through externalIdOf, back to the friend's user id.
        // single fails when there is none or more than one, which is why the chat server was reset
        // at the start.
        val dialog = LocalServer.get().getDialogs(null, null).single { ALICE.toString() in it.occupants.map { LocalServer.get().externalIdOf(it) } }
        // The typed text must be a message body in that chat.
        assertTrue(LocalServer.get().getMessages(dialog.dialogId, null, false).any { it.body == "Dinner there?" })
    }

    /**
     * Ana signs in; then Alice (seed user 4, with her own QuickBlox account) is her friend and, if
     * [favoritePlaceId] is given, that place is Ana's favorite; the app starts again and syncs them.
     */
    private fun signedInWithFriendAndFavorite(favoritePlaceId: Long?): MainActivity {
        // The first launch only signs the user in; it is then torn down so the backend can be
        // changed before the app reads it again.
        grantLocationInParis()
        launchSignedIn().pause().stop().destroy()
        // The user's backend id comes from the preference storage filled by the first launch; !!
        // fails if that launch left no id.
        val ana = backend().users.getValue(Injection.providePreferenceStorage(ApplicationProvider.getApplicationContext()).rentetorUserId!!)
        // A Friendship takes a fresh id, the two user ids and a timestamp.
        backend().friendships += Friendship(backend().newId(), ana.id, ALICE, now())
        // Without an id nothing is added, and the user has no favorite.
        favoritePlaceId?.let { backend().addFavorite(ana, it) }
        val server = LocalServer.get()
        // The user's chat session is saved before the friend signs in.
        val anaSession = server.sessionParameters
        // Signing the friend in gives her an account on the chat server; her session then replaces
        // the user's.
        server.signIn(ALICE.toString(), "Bearer idtoken:uid=seed-alice", ALICE.toString())
        // The saved session is signed in again so the app continues as the user; if there was
        // none, nothing is restored.
        anaSession?.let { server.signIn(it.userLogin, it.userPassword, it.externalId) }
        // The second launch finds the changed backend; the caller keeps the returned activity in
        // the field.
        return launchMainActivity().get()
    }

    /**
     * Dialog fragments are looked up among the nav host's child fragments, where navigation adds
     * them. This returns null until a fragment of type T exists and has a view, so callers wait
     * for non-null.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialogView(): View? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view

    /** Taps the row showing [text], at its text. */
    private fun clickText(root: View, text: String) {
        // Depth-first search for the first visible TextView whose whole text equals text; hidden
        // subtrees are skipped, so a hidden copy can't match.
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text.toString() == text }
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // When nothing matches, the failure lists the visible texts under root.
        tap(find(root) ?: error("no '$text' in ${texts(root)}"))
    }

    // endregion

    @Test
    fun aFavoriteReplacedByATryoutShowsAsATryout() {
        // The test user starts with place 1 as a favorite and is friends with the seed friend.
        activity = signedInWithFriendAndFavorite(favoritePlaceId = 1L)
        // The user's id, used to tell the user's own rows apart in the backend checks below.
        val ana = Injection.providePreferenceStorage(ApplicationProvider.getApplicationContext()).rentetorUserId!!
        tap(activity.bottom_navigation.findViewById(R.id.mapFragment))
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.googleMap != null })
        val bubble = openBubble(currentFragment(activity) as MapFragment, "Le Petit Bistrot")
        val favorite = bubble.findViewById<CheckBox>(R.id.cb_favorites)
        // The bubble must first show the seeded favorite as checked.
        assertTrue(describeScreen(activity), idleUntil { favorite.isChecked })

        tap(bubble.findViewById(R.id.fl_reminders))
        // Tapping reminders on a favorite asks for confirmation before the place changes from a
        // favorite to a tryout.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE))

        // Both must hold: a reminder exists and the favorite is gone, both for this user and place
        // 1.
        assertTrue(idleUntil { backend().reminders.any { it.placeId == 1L && it.userId == ana } && backend().favorites.none { it.placeId == 1L && it.userId == ana } })
        // The bubble follows: reminders checked, favorite unchecked.
        assertTrue(describeScreen(activity), idleUntil { bubble.findViewById<CheckBox>(R.id.cb_reminders).isChecked && !favorite.isChecked })
    }

    @Test
    fun dishAndPriceFiltersNarrowTheNearbyPlaces() {
        // The three seed places near the user, all shown before filtering.
        val all = listOf("Le Petit Bistrot", "Sushi Kaze", "Pizzeria Napoli")
        // A lambda that reads the current map fragment each time, since the filters screen takes
        // its place; with no map fragment it yields an empty list.
        val pins = { (currentFragment(activity) as? MapFragment)?.let(::markerTitles).orEmpty() }
        // The returned fragment is not kept, as the map is fetched anew after the filters.
        openMap()
        assertTrue(describeScreen(activity), idleUntil { pins().containsAll(all) })
        // Like clickText's search, but it skips EditTexts, so the word typed into the search field
        // can't be matched in place of the suggestion.
        fun shown(root: View, text: String): View? = when {
            !root.isShown -> null
            root is TextView -> root.takeIf { it !is EditText && it.text.toString() == text }
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
            else -> null
        }

        tap((currentFragment(activity) as MapFragment).requireView().findViewById(R.id.place_filters))
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity)?.let { it !is MapFragment && it.view != null } == true })
        val filters = currentFragment(activity)!!.requireView()
        tap(filters.findViewById(R.id.fl_eat_food_tab))
        assertTrue(describeScreen(activity), idleUntil { filters.findViewById<View>(R.id.search_view)?.isShown == true })
        // Narrows the dish suggestions to those matching the typed text.
        filters.findViewById<EditText>(R.id.search_view).setText("Pizza")
        assertTrue(describeScreen(activity), idleUntil { shown(filters, "Pizza") != null })
        tap(shown(filters, "Pizza")!!)
        tap(filters.findViewById(R.id.fl_price_tab))
        assertTrue(describeScreen(activity), idleUntil { filters.findViewById<View>(R.id.ll_price_1)?.isShown == true })
        // With the dish chosen, the first price level is also set; both filters apply together.
        tap(filters.findViewById(R.id.ll_price_1))
        tap(filters.findViewById(R.id.btn_apply))

        // The result must equal exactly this one title, so any other place left on the map fails
        // it; the current pins are added to the failure message.
        assertTrue(describeScreen(activity) + pins(), idleUntil { pins() == listOf("Pizzeria Napoli") })

        tap((currentFragment(activity) as MapFragment).requireView().findViewById(R.id.place_filters))
        assertTrue(idleUntil { currentFragment(activity)?.let { it !is MapFragment && it.view != null } == true })
        // Clear all returns to the map with no filters.
        tap(currentFragment(activity)!!.requireView().findViewById(R.id.btn_clear_all))
        // All three places come back once the filters are cleared.
        assertTrue(describeScreen(activity) + pins(), idleUntil { pins().containsAll(all) })
    }
}

/** Seed user Alice Martin. */
private const val ALICE = 4L

/**
 * Titles come from the place that each marker key holds, in map.markers' key order.
 */
private fun markerTitles(map: MapFragment) = map.markers.keys.map { it.place.name }

/**
 * The shared backend's state: the app's changes show up in reads, and writes here are seen by the
 * app. startShared() is called on each use.
 */
private fun backend() = BackendServer.startShared().state
