// Stand-in for BlurView (com.eightbitlab:blurview, not served), written from the app's calls:
// bv_header.setupWith(root).setBlurAlgorithm(RenderScriptBlur(context)).setBlurRadius(radius)
// .setHasFixedTransformationMatrix(fixed). A FrameLayout that keeps these settings and shows its
// content unblurred: the blurring itself is left out.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    private var rootView: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 0f
    private var fixedTransformationMatrix = false

    /** [rootView] is the view whose content would show blurred behind this one. */
    fun setupWith(rootView: ViewGroup): BlurViewFacade {
        this.rootView = rootView
        return this
    }

    override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade {
        this.algorithm = algorithm
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        this.radius = radius
        return this
    }

    override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade {
        fixedTransformationMatrix = hasFixedTransformationMatrix
        return this
    }
}

/** The settings chain that BlurView.setupWith returns. */
interface BlurViewFacade {
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade
}

/** How a BlurView would blur. */
interface BlurAlgorithm

/** The RenderScript blur the app picks; it names the choice only, as no blurring is done here. */
class RenderScriptBlur(context: Context) : BlurAlgorithm
