/*
 * Works as a hand-written service locator: each provide method returns one app component, building
 * it on first request and storing it in a private nullable field so later calls get the same
 * object. Builders get their own dependencies through the other provide methods. Asking for a
 * high-level object, such as the login repository or a chat manager, therefore recursively creates
 * and caches the database, REST service, preference store, executors and repositories beneath it.
 * Most builders give what they create the application context rather than the caller's, so a
 * cached object does not depend on which screen asked first. A few methods, such as the contacts
 * repository, the relation action delegate and most use cases, build a new object on every call
 * while still reusing cached dependencies. No provider here resets a field, so a cached instance
 * stays for the life of the process.
 */
package com.rentetor.rentetor

import android.content.ContentResolver
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import androidx.work.WorkManager

import com.chuckerteam.chucker.api.ChuckerCollector
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.data.ChatAuthManager
import com.rentetor.rentetor.data.ChatConnectionManager
import com.rentetor.rentetor.data.ChatMessagesManager
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.ChatRoomManager
import com.rentetor.rentetor.data.ChatUsersOnlineStatusManager
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.data.ExperiencesRepository
import com.rentetor.rentetor.data.FacebookGraphRequestService
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.data.MapSearchHistoryRepository
import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.PartnersRepository
import com.rentetor.rentetor.data.PermissionsVerifier
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.QBRestChatWrapper
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.SaveChatAttachmentPictureUseCase
import com.rentetor.rentetor.data.SendEmailVerificationUseCase
import com.rentetor.rentetor.data.ThankYouMessageRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.Migrations
import com.rentetor.rentetor.database.dao.ContactsProvider
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.SharedPreferenceStorage
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase
import com.rentetor.rentetor.network.ApiRequests
import com.rentetor.rentetor.network.ServiceGenerator
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.mapper.MoshiFactory
import com.rentetor.rentetor.network.push_notifications.FcmTokenService
import com.rentetor.rentetor.network.push_notifications.NotificationService
import com.rentetor.rentetor.ui._utils.MentionsTokenizer
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.BitmapUtils
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import com.rentetor.rentetor.utils.GalleryUtils
import com.rentetor.rentetor.utils.ImageCropHelper
import com.rentetor.rentetor.utils.LocationService
import com.rentetor.rentetor.utils.PackageManagerUtils

import io.branch.referral.Branch

/**
 * Provides instances of dependencies to components/viewmodel([Injection])
 *
 * Most instances are cached to keep a single memory copy across the app. For example [AppDatabase]
 * even if provided to different viewModels will be same.
 */
object Injection {

    /**
     * Unlike the nullable fields below, lazy's default synchronized mode guarantees one
     * AppExecutors even when several threads ask for it at once; nearly every repository and
     * helper receives this same instance.
     */
    private val appExecutors by lazy {
        AppExecutors()
    }

    /**
     * Each nullable field caches one component: null means its provider has not run yet, and the
     * matching provide method fills it right after construction through also.
     */
    private var mentionsTokenizer: MentionsTokenizer? = null

    private var mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils? = null

    private var imageCropHelper: ImageCropHelper? = null

    private var externalInviteIntentHelper: ExternalInviteIntentHelper? = null

    private var analyticsHelper: AnalyticsHelper? = null

    private var appDatabase: AppDatabase? = null

    private var locationService: LocationService? = null

    private var bitmapUtils: BitmapUtils? = null

    private var resourceProvider: ResourceProvider? = null

    private var permissionsVerifier: PermissionsVerifier? = null

    private var placesRepository: PlacesRepository? = null

    private var mapSearchHistoryRepository: MapSearchHistoryRepository? = null

    private var notificationEventsRepository: NotificationEventsRepository? = null

    private var packageManagerUtils: PackageManagerUtils? = null

    private var timelineEventsRepository: TimelineEventsRepository? = null

    private var experiencesRepository: ExperiencesRepository? = null

    private var userProfileRepository: UserProfileRepository? = null

    private var friendsRepository: FriendsRepository? = null

    private var followersRepository: FollowersRepository? = null

    private var userRelationRepository: UserRelationRepository? = null

    private var partnersRepository: PartnersRepository? = null

    private var friendRequestsRepository: FriendRequestsRepository? = null

    private var usersRepository: UsersRepository? = null

    private var thankYouMessageRepository: ThankYouMessageRepository? = null

    private var loginCredentialsRepository: LoginCredentialsRepository? = null

    private var fcmTokenService: FcmTokenService? = null

    private var notificationService: NotificationService? = null

    private var chatRepository: ChatRepository? = null

    private var chatAuthManager: ChatAuthManager? = null

    private var chatMessagesManager: ChatMessagesManager? = null

    private var chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager? = null

    private var chatConnectionManager: ChatConnectionManager? = null

    private var chatRoomManager: ChatRoomManager? = null

    private var chuckerCollector: ChuckerCollector? = null

    private var rentetorService: RentetorService? = null

    private var preferenceStorage: PreferenceStorage? = null

    private var facebookGraphRequestService: FacebookGraphRequestService? = null

    /**
     * Gets its tokenizer through provideMentionsTokenizer, so these spanned utils and any direct
     * caller of the tokenizer share one MentionsTokenizer.
     */
    fun provideMentionsTokenizerSpannedUtils(): MentionsTokenizerSpannedUtils =
        mentionsTokenizerSpannedUtils ?: MentionsTokenizerSpannedUtils(provideMentionsTokenizer()).also {
            mentionsTokenizerSpannedUtils = it
        }

    /**
     * Has no dependencies, so it can be built at any time without creating other components.
     */
    fun provideMentionsTokenizer(): MentionsTokenizer =
        mentionsTokenizer ?: MentionsTokenizer().also {
            mentionsTokenizer = it
        }

    /**
     * Only context.applicationContext is kept, so calling first from an activity does not bind the
     * cached helper to that activity.
     */
    fun provideImageCropHelper(context: Context): ImageCropHelper =
        imageCropHelper ?: ImageCropHelper(
            context.applicationContext, provideAppExecutors()
        ).also {
            imageCropHelper = it
        }

    /**
     * Reaches provideUserProfileRepository, so the first call here may also build the database,
     * REST service and BitmapUtils that the profile repository needs.
     */
    fun provideExternalInviteIntentHelper(context: Context): ExternalInviteIntentHelper =
        externalInviteIntentHelper
            ?: ExternalInviteIntentHelper(
                providePreferenceStorage(context.applicationContext),
                provideUserProfileRepository(context),
                context.applicationContext
            ).also {
                externalInviteIntentHelper = it
            }

    /**
     * Combines the FirebaseAnalytics and Branch singletons with the shared preference store;
     * repositories for places, timeline, experiences, friend requests and chat all receive this
     * one helper.
     */
    fun provideAnalyticsHelper(context: Context): AnalyticsHelper =
        analyticsHelper ?: AnalyticsHelper(
            FirebaseAnalytics.getInstance(context.applicationContext),
            Branch.getInstance(),
            context.applicationContext,
            providePreferenceStorage(context.applicationContext)
        ).also {
            analyticsHelper = it
        }

    /**
     * Builds the single Room database under the file name dbname. Supplied migrations from
     * Migrations.migrations run when a path exists; for an on-device schema at any start version
     * from 1 to 95 with no path, Room drops and recreates all tables instead of failing, losing
     * local data. IntRange(1, 95).toList().toIntArray() yields the 95 ints 1 through 95. Room's
     * build() throws if a supplied migration starts or ends at one of those versions, so every
     * migration in that list must begin above 95.
     */
    fun provideAppDatabase(context: Context): AppDatabase =
        appDatabase ?: Room.databaseBuilder(
            context.applicationContext, AppDatabase::class.java, "dbname"
        ).addMigrations(*Migrations.migrations)
            .fallbackToDestructiveMigrationFrom(*IntRange(1, 95).toList().toIntArray())
            .build().also {
                appDatabase = it
            }

    /**
     * Only the application context is kept, so resources are looked up through the app-wide
     * context.
     */
    fun provideResourceProvider(context: Context): ResourceProvider =
        resourceProvider ?: ResourceProvider(context.applicationContext).also {
            resourceProvider = it
        }

    /**
     * Built on the application context, like the resource provider above.
     */
    fun providePermissionsVerifier(context: Context): PermissionsVerifier =
        permissionsVerifier ?: PermissionsVerifier(context.applicationContext).also {
            permissionsVerifier = it
        }

    /**
     * Exposes the lazy executors; unlike the other providers it takes no context and has no
     * nullable field.
     */
    fun provideAppExecutors(): AppExecutors = appExecutors

    /**
     * Every provideAppDatabase(context) call after the first returns the cached database, so each
     * DAO handed in here comes from the same AppDatabase instance the repository also receives.
     */
    fun providePlacesRepository(context: Context): PlacesRepository =
        placesRepository ?: PlacesRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            provideAppDatabase(context).placesDao(),
            provideAppDatabase(context).favoritePlacesDao(),
            provideAppDatabase(context).reminderPlacesDao(),
            provideRentetorService(),
            providePreferenceStorage(context),
            provideAppDatabase(context).timelineEventsDao(),
            provideAppDatabase(context).nearbyPlacesDao(),
            provideAnalyticsHelper(context)
        ).also {
            placesRepository = it
        }

    /**
     * Gets both its own search-history DAO and placesDao from the shared database, so saved
     * searches and places are read through one Room instance.
     */
    fun providemapSearchHistoryRepository(context: Context): MapSearchHistoryRepository =
        mapSearchHistoryRepository ?: MapSearchHistoryRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            provideAppDatabase(context).mapSearchHistoryDao(),
            provideAppDatabase(context).placesDao()
        ).also {
            mapSearchHistoryRepository = it
        }

    /**
     * Shares the REST service, executors and preference store with the other repositories and
     * takes its DAO from the cached database.
     */
    fun provideNotificationEventsRepository(context: Context): NotificationEventsRepository =
        notificationEventsRepository
            ?: NotificationEventsRepository(
                provideAppDatabase(context).notificationEventsDao(),
                provideRentetorService(),
                provideAppExecutors(),
                providePreferenceStorage(context),
                provideAppDatabase(context)
            ).also {
                notificationEventsRepository = it
            }

    /**
     * Not cached: every call builds a new ContactsRepository with a new ContactsProvider over the
     * caller's ContentResolver, though its executors, service, storage, relation repository and
     * database are the shared ones. WorkManager.getInstance() takes no context and returns the
     * process-wide WorkManager.
     */
    fun provideContactsRepository(context: Context): ContactsRepository =
        ContactsRepository(
            provideAppExecutors(),
            provideRentetorService(),
            providePreferenceStorage(context),
            provideContactsProvider(context.contentResolver),
            provideUserRelationRepository(context),
            provideAppDatabase(context).matchedContactsDao(),
            provideAppDatabase(context).alreadyUploadedContactsDao(),
            WorkManager.getInstance(),
            provideAppDatabase(context)
        )

    /**
     * Wraps whatever ContentResolver it is given; here that is context.contentResolver of the
     * caller, not of the application context.
     */
    private fun provideContactsProvider(contentResolver: ContentResolver): ContactsProvider =
        ContactsProvider(contentResolver)

    /**
     * Resolves UserRelationRepository and AnalyticsHelper through their providers, so building the
     * timeline repository first also caches those two for later screens.
     */
    fun provideTimelineEventsRepository(context: Context): TimelineEventsRepository =
        timelineEventsRepository ?: TimelineEventsRepository(
            provideAppDatabase(context),
            provideAppExecutors(),
            provideRentetorService(),
            provideAppDatabase(context).timelineEventsDao(),
            provideAppDatabase(context).userTimelineEventLikeDao(),
            provideAppDatabase(context).placesDao(),
            provideUserRelationRepository(context),
            provideAppDatabase(context).blockedEventsDao(),
            provideAppDatabase(context).timelinePostCommentsDao(),
            providePreferenceStorage(context),
            provideAnalyticsHelper(context)
        ).also {
            timelineEventsRepository = it
        }

    /**
     * Reads timeline events, users and places DAOs from the one shared database alongside the REST
     * service and analytics helper.
     */
    fun provideExperiencesRepository(context: Context): ExperiencesRepository =
        experiencesRepository ?: ExperiencesRepository(
            provideAppExecutors(),
            provideRentetorService(),
            provideAppDatabase(context),
            provideAppDatabase(context).timelineEventsDao(),
            provideAppDatabase(context).usersDao(),
            provideAppDatabase(context).placesDao(),
            providePreferenceStorage(context),
            provideAnalyticsHelper(context)
        ).also {
            experiencesRepository = it
        }

    /**
     * Gets BitmapUtils through its provider, so the profile and chat repositories share one
     * BitmapUtils.
     */
    fun provideUserProfileRepository(context: Context): UserProfileRepository =
        userProfileRepository ?: UserProfileRepository(
            provideAppExecutors(),
            provideRentetorService(),
            provideAppDatabase(context),
            providePreferenceStorage(context),
            provideAppDatabase(context).userProfileDao(),
            provideAppDatabase(context).usersDao(),
            provideBitmapUtils(context)
        ).also {
            userProfileRepository = it
        }

    /**
     * Shares the cached UserRelationRepository with the followers, partners, friend-request, users
     * and timeline repositories.
     */
    fun provideFriendsRepository(context: Context): FriendsRepository =
        friendsRepository ?: FriendsRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            provideRentetorService(),
            provideUserRelationRepository(context),
            providePreferenceStorage(context)
        ).also {
            friendsRepository = it
        }

    /**
     * Receives both followed and follower DAOs plus the relation repository, all backed by the one
     * cached database.
     */
    fun provideFollowersRepository(context: Context): FollowersRepository =
        followersRepository ?: FollowersRepository(
            provideAppExecutors(),
            provideRentetorService(),
            provideAppDatabase(context),
            providePreferenceStorage(context),
            provideAppDatabase(context).followedUsersDao(),
            provideAppDatabase(context).followerUsersDao(),
            provideUserRelationRepository(context),
            provideAppDatabase(context).usersDao()
        ).also {
            followersRepository = it
        }

    /**
     * Many other repositories take this instance, so whichever of them is built first caches it.
     * It needs only executors, preferences and database DAOs, not the REST service, so it can be
     * built without touching the network layer.
     */
    fun provideUserRelationRepository(context: Context): UserRelationRepository =
        userRelationRepository ?: UserRelationRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            providePreferenceStorage(context),
            provideAppDatabase(context).userRelationDao(),
            provideAppDatabase(context).followedUsersDao(),
            provideAppDatabase(context).followerUsersDao(),
            provideAppDatabase(context).usersDao()
        ).also {
            userRelationRepository = it
        }

    /**
     * Uses the partners ordering DAO and users DAO from the shared database together with the
     * cached relation repository.
     */
    fun providePartnersRepository(context: Context): PartnersRepository =
        partnersRepository ?: PartnersRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            provideRentetorService(),
            provideAppDatabase(context).usersDao(),
            provideAppDatabase(context).partnersOrderingDao(),
            provideUserRelationRepository(context),
            providePreferenceStorage(context)
        ).also {
            partnersRepository = it
        }

    /**
     * Receives the same AnalyticsHelper instance as the other repositories that take one.
     */
    fun provideFriendRequestsRepository(context: Context): FriendRequestsRepository =
        friendRequestsRepository ?: FriendRequestsRepository(
            provideAppExecutors(),
            provideAppDatabase(context),
            provideRentetorService(),
            provideUserRelationRepository(context),
            provideAnalyticsHelper(context)
        ).also {
            friendRequestsRepository = it
        }

    /**
     * Built fresh on each call, but it only wraps four cached repositories, so separate delegates
     * work on the same repository instances.
     */
    fun provideUserRelationActionDelegate(context: Context): UserRelationActionDelegate =
        UserRelationActionDelegate(
            provideUsersRepository(context),
            provideFriendsRepository(context),
            provideFriendRequestsRepository(context),
            provideFollowersRepository(context)
        )

    /**
     * Requesting this repository pulls in much of the chat graph: provideChatConnectionManager
     * builds the messages, online-status and room managers, which in turn build ChatRepository,
     * QBRestChatWrapper and ChatAuthManager, all cached. The GoogleSignInClient is built from the
     * context passed on the first call and then kept inside the cached repository.
     */
    fun provideLoginCredentialsRepository(context: Context): LoginCredentialsRepository =
        loginCredentialsRepository ?: LoginCredentialsRepository(
            provideAppExecutors(),
            provideFcmTokenService(),
            provideRentetorService(),
            providerGoogleSignInClient(context),
            FirebaseAuth.getInstance(),
            provideChatConnectionManager(context),
            provideChatAuthManager(context),
            provideAppDatabase(context).userProfileDao(),
            provideAppDatabase(context).usersDao(),
            providePreferenceStorage(context),
            provideAppDatabase(context)
        ).also {
            loginCredentialsRepository = it
        }

    /**
     * Takes no context, so the token service can be obtained before any screen exists.
     */
    fun provideFcmTokenService(): FcmTokenService =
        fcmTokenService ?: FcmTokenService().also {
            fcmTokenService = it
        }

    /**
     * Gets the users, suggested users, timeline, recent-search and matched Facebook friends DAOs
     * from the one cached database.
     */
    fun provideUsersRepository(context: Context): UsersRepository =
        usersRepository ?: UsersRepository(
            provideAppExecutors(),
            provideRentetorService(),
            provideAppDatabase(context).usersDao(),
            providePreferenceStorage(context),
            provideUserRelationRepository(context),
            provideAppDatabase(context).suggestedUsersDao(),
            provideAppDatabase(context).timelineEventsDao(),
            provideAppDatabase(context).recentSearchesUsersDao(),
            provideAppDatabase(context).matchedFacebookFriendsDao(),
            provideAppDatabase(context)
        ).also {
            usersRepository = it
        }

    /**
     * Needs only executors and one DAO, so building it does not create the REST service.
     */
    fun provideThankYouMessageRepository(context: Context): ThankYouMessageRepository =
        thankYouMessageRepository ?: ThankYouMessageRepository(
            provideAppExecutors(),
            provideAppDatabase(context).thankYouMessageDao()
        ).also {
            thankYouMessageRepository = it
        }

    /**
     * Both the service and the NotificationManagerCompat it receives use the application context.
     */
    fun provideNotificationService(context: Context): NotificationService =
        notificationService ?: NotificationService(
            context.applicationContext,
            NotificationManagerCompat.from(
                context.applicationContext
            )
        ).also {
            notificationService = it
        }

    /**
     * The largest builder here: on a cold start it creates the database, relation repository, REST
     * service, preference store, analytics helper, QBRestChatWrapper with its ChatAuthManager, and
     * BitmapUtils before the chat repository itself.
     */
    fun provideChatRepository(context: Context): ChatRepository =
        chatRepository ?: ChatRepository(
            provideAppDatabase(context),
            provideAppDatabase(context).chatRoomsDao(),
            provideAppDatabase(context).chatMessagesDao(),
            provideAppDatabase(context).chatRoomReadStatusDao(),
            provideAppDatabase(context).chatRoomDeliveredStatusDao(),
            provideAppDatabase(context).userProfileDao(),
            provideAppDatabase(context).usersDao(),
            provideAppDatabase(context).placesDao(),
            provideUserRelationRepository(context),
            provideRentetorService(),
            providePreferenceStorage(context),
            provideAnalyticsHelper(context),
            provideQBRestChatWrapper(context),
            provideBitmapUtils(context)
        ).also {
            chatRepository = it
        }

    /**
     * Returns whatever the chatCollector field holds, which may be null; no provider in this
     * object assigns that field.
     */
    fun provideChuckerCollector(): ChuckerCollector? =
        chuckerCollector ?: null

    /**
     * ServiceGenerator creates an implementation of ApiRequests.RentetorAPI, which RentetorService
     * wraps; the nullable collector is handed to the generator, so its parameter type must accept
     * null.
     */
    fun provideRentetorService(): RentetorService =
        rentetorService ?: RentetorService(
            ServiceGenerator(provideChuckerCollector())
                .createService(ApiRequests.RentetorAPI::class.java)
        ).also {
            rentetorService = it
        }

    /**
     * Typed as the PreferenceStorage interface while the cached object is a
     * SharedPreferenceStorage; MoshiFactory.build() runs only when the store is first created.
     */
    fun providePreferenceStorage(context: Context): PreferenceStorage =
        preferenceStorage ?: SharedPreferenceStorage(
            context.applicationContext,
            MoshiFactory.build()
        ).also {
            preferenceStorage = it
        }

    /**
     * Calls MoshiFactory.build() separately from the preference store and takes no context.
     */
    fun provideFacebookGraphRequestService(): FacebookGraphRequestService =
        facebookGraphRequestService ?: FacebookGraphRequestService(
            MoshiFactory.build()
        ).also {
            facebookGraphRequestService = it
        }

    /**
     * Combines the Facebook Graph service with the cached users and relation repositories; its
     * cache field is declared further down, which Kotlin allows inside an object.
     */
    fun provideGetMatchedFacebookContactsUseCase(context: Context): GetMatchedFacebookFriendsUseCase =
        matchedFacebookContactsUseCase ?: GetMatchedFacebookFriendsUseCase(
            provideFacebookGraphRequestService(),
            provideUsersRepository(context),
            provideUserRelationRepository(context)
        ).also {
            matchedFacebookContactsUseCase = it
        }

    /**
     * Cached in locationService and built on the application context.
     */
    fun provideLocationUtils(context: Context): LocationService =
        locationService ?: LocationService(
            context.applicationContext
        ).also {
            locationService = it
        }

    /**
     * Cached in packageManagerUtils and built on the application context.
     */
    fun providePackageUtils(context: Context): PackageManagerUtils =
        packageManagerUtils ?: PackageManagerUtils(
            context.applicationContext
        ).also {
            packageManagerUtils = it
        }

    /**
     * Shares the common executors and keeps only the application context.
     */
    fun provideBitmapUtils(context: Context): BitmapUtils =
        bitmapUtils ?: BitmapUtils(provideAppExecutors(), context.applicationContext).also {
            bitmapUtils = it
        }

    /**
     * Takes the FirebaseRemoteConfig singleton and sets a minimum fetch interval of 3600 seconds,
     * one hour, between remote fetches; the Task returned by setConfigSettingsAsync is not waited
     * on here.
     */
    fun provideFireBaseRemoteConfig(context: Context): FirebaseRemoteConfig =
        remoteConfig ?: FirebaseRemoteConfig.getInstance().also {
            it.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L).build()
            )
        }

                /**
                 * Nullable holder read by provideFireBaseRemoteConfig above; declaration order
                 * inside the object does not matter to Kotlin.
                 */
                private var remoteConfig: FirebaseRemoteConfig? = null


    /**
     * Not cached: a new use case per call, built from the cached places, users and partners
     * repositories and LocationService.
     */
    fun provideGetFavoriteTryoutsUseCase(context: Context): GetFavoriteTryoutsUseCase {
        return GetFavoriteTryoutsUseCase(
            providePlacesRepository(context),
            provideUsersRepository(context),
            providePartnersRepository(context),
            provideLocationUtils(context)
        )
    }

        /**
         * Cache for the Facebook friends use case returned by
         * provideGetMatchedFacebookContactsUseCase.
         */
        private var matchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase? = null

    /**
     * Not cached, and it also builds a new ContactsRepository through provideContactsRepository,
     * so no two instances of this use case share a contacts repository.
     */
    fun provideGetMatchedContactsUseCase(context: Context): GetMatchedContactsUseCase {
        return GetMatchedContactsUseCase(
            provideContactsRepository(context),
            providePreferenceStorage(context),
            provideUserRelationRepository(context),
            provideAppExecutors()
        )
    }

    /**
     * Wraps the cached LoginCredentialsRepository, so a first call here may trigger building the
     * login and chat graph.
     */
    fun provideSendEmailVerificationUseCase(context: Context): SendEmailVerificationUseCase {
        return SendEmailVerificationUseCase(provideLoginCredentialsRepository(context))
    }


    /**
     * Not cached: builds a GoogleSignInClient for default sign-in that requests the account's
     * email and an ID token for the given server client ID, and passes the caller's context as is
     * rather than its application context.
     */
    fun providerGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }

    /**
     * QBRestChatWrapper, ChatConnectionManager and LoginCredentialsRepository all receive this one
     * ChatAuthManager.
     */
    fun provideChatAuthManager(context: Context): ChatAuthManager =
        chatAuthManager ?: ChatAuthManager(
            providePreferenceStorage(context),
            FirebaseAuth.getInstance()
        ).also {
            chatAuthManager = it
        }

    /**
     * Resolving ChatRepository here also creates QBRestChatWrapper and BitmapUtils if they are not
     * cached yet.
     */
    fun provideChatMessagesManager(context: Context): ChatMessagesManager =
        chatMessagesManager ?: ChatMessagesManager(
            providePreferenceStorage(context),
            provideAppDatabase(context).chatRoomsDao(),
            provideNotificationService(context),
            provideChatRepository(context)
        ).also {
            chatMessagesManager = it
        }

    fun provideChatUsersOnlineStatusManager(context: Context): ChatUsersOnlineStatusManager =
        chatUsersOnlineStatusManager ?: ChatUsersOnlineStatusManager(
            provideAppExecutors(),
            provideChatRepository(context),
            provideAppDatabase(context).chatRoomsDao()
        ).also {
            chatUsersOnlineStatusManager = it
        }

    /**
     * Builds its collaborators before its own constructor runs and sets the field only afterwards,
     * so if any of them ever called provideChatConnectionManager again the calls would recurse
     * until the stack overflowed.
     */
    fun provideChatConnectionManager(context: Context): ChatConnectionManager =
        chatConnectionManager ?: ChatConnectionManager(
            provideAppExecutors(),
            providePreferenceStorage(context),
            provideChatMessagesManager(context),
            provideChatUsersOnlineStatusManager(context),
            provideChatRoomManager(context),
            provideChatAuthManager(context)
        ).also {
            chatConnectionManager = it
        }

    /**
     * Shares the cached QBRestChatWrapper with ChatRepository.
     */
    fun provideChatRoomManager(context: Context): ChatRoomManager =
        chatRoomManager ?: ChatRoomManager(
            provideAppDatabase(context).usersDao(),
            provideQBRestChatWrapper(context),
            providePreferenceStorage(context)
        ).also {
            chatRoomManager = it
        }

        /**
         * Cache for the chat REST wrapper; ChatRepository and ChatRoomManager both receive the
         * instance stored here.
         */
        private var qbRestChatWrapper: QBRestChatWrapper? = null

    /**
     * Needs the shared executors and ChatAuthManager, so building it first also caches the auth
     * manager.
     */
    fun provideQBRestChatWrapper(context: Context): QBRestChatWrapper =
        qbRestChatWrapper ?: QBRestChatWrapper(
            provideAppExecutors(),
            provideChatAuthManager(context)
        ).also {
            qbRestChatWrapper = it
        }

    /**
     * GalleryUtils is created inside this builder on the application context and has no cache
     * field of its own, so it lives only within this use case.
     */
    fun provideSaveChatAttachmentPictureUseCase(context: Context): SaveChatAttachmentPictureUseCase =
        saveChatAttachmentPictureUseCase ?: SaveChatAttachmentPictureUseCase(
            provideAppExecutors(),
            GalleryUtils(context.applicationContext)
        ).also {
            saveChatAttachmentPictureUseCase = it
        }

        /**
         * Cache for the attachment use case; Kotlin lets it be declared after the provider that
         * reads it.
         */
        private var saveChatAttachmentPictureUseCase: SaveChatAttachmentPictureUseCase? = null

}
