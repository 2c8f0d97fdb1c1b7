/*
 * Turns mentionSuggestionsState, which starts as Loading, into the rows of a suggestion list.
 * Models are built and diffed on Epoxy's async background handler. buildModels emits a loading
 * row, one row per user, a no-results text or an error view, each placed after a header row. After
 * every build, a listener hides the attached RecyclerView for Hidden and shows it for any other
 * state. The controller must be attached to a RecyclerView before a build finishes, because that
 * listener reads currentRecyclerView.
 */
package com.rentetor.rentetor.ui.mentions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.EpoxyTextViewModel_
import com.rentetor.rentetor.views.LoadingSimpleModelModel_

class MentionSuggestionUsersController(
    private val mentionSuggestionUserClicked: (MentionSuggestionUser) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * Set only in onAttachedToRecyclerView. Reading it earlier, from the build listener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentRecyclerView: RecyclerView

    var mentionSuggestionsState: MentionSuggestionsState by EpoxyModelProperty {
        MentionSuggestionsState.Loading
    }

    init {
        // INVISIBLE hides the list but keeps its layout space, unlike GONE.
        addModelBuildListener(OnModelBuildFinishedListener {
            // to hide the recyclerview while no mention suggestion
            currentRecyclerView.visibility =
                if (mentionSuggestionsState is MentionSuggestionsState.Hidden) View.INVISIBLE else View.VISIBLE
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        currentRecyclerView = recyclerView
    }

    override fun buildModels() {
        // The state is read once into a local. This lets the when smart-cast it, and the whole
        // build sees one state even if the property is reassigned meanwhile.
        val mentionSuggestionsState = this.mentionSuggestionsState

        // Hidden emits no models, not even the header, so the list ends up empty and hidden.
        if (mentionSuggestionsState is MentionSuggestionsState.Hidden) {
            return
        }

        // The header is added before the content rows in every visible state.
        add(DummyHeaderForKeepingScrollOnTop_().apply {
            id("dummyHeaderForKeepingScrollOnTop")
        })

        when (mentionSuggestionsState) {
            is MentionSuggestionsState.Hidden -> return
            is MentionSuggestionsState.Loading ->
                add(LoadingSimpleModelModel_().apply {
                    id("mentionsLoading")
                    styleBuilder {
                        it.layoutMarginDp(32)
                    }
                })
            is MentionSuggestionsState.Results -> {
                for (mentionSuggestionUser in mentionSuggestionsState.results) {
                    add(MentionSuggestionUserModel_().apply {
                        // userId serves as the model id, so diffing keeps each row tied to the
                        // same user across builds.
                        id(mentionSuggestionUser.userId)
                        user(mentionSuggestionUser)
                        onUserClicked {
                            // Each row's lambda captures its own user, so a tap reports that row's
                            // user.
                            mentionSuggestionUserClicked(mentionSuggestionUser)
                        }
                    })
                }
            }
            is MentionSuggestionsState.NoResults -> {
                add(EpoxyTextViewModel_().apply {
                    id("no results")
                    title(R.string.search_identifier_no_results)
                    styleBuilder {
                        it.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        it.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.add(R.style.TextRowEmptyMentionSuggestions)
                    }
                })
            }
            is MentionSuggestionsState.Failure -> {
                add(EmptyStateViewModel_().apply {
                    id("error")
                    image(R.drawable.empty_state_no_connection)
                    // The error's own message, when non-null, is shown; otherwise the string
                    // resource of its type is used.
                    if (mentionSuggestionsState.error.errorMessage != null) {
                        subtitleText(mentionSuggestionsState.error.errorMessage)
                    } else {
                        subtitleText(mentionSuggestionsState.error.type.stringRes)
                    }
                })
            }
        }
    }
}
