/*
 * Renders the body of an incident details screen as a composable lambda that receives padding
 * values, a composer and a flags integer, then picks one of three layouts from the shared state.
 * While state.isLoaded is false, a loading indicator fills the padded area. Once loaded,
 * IncidentDetails content gets a column holding a header row, the paged updates and history list,
 * a bottom action bar and, when sheetState is not Hidden, a bottom sheet; any other content goes
 * through an Android view. Each click handler passed to the children is a small callback object
 * built from the constructor lambdas; a new one is made only when a change check on its inputs is
 * true or its slot read equals the empty marker. The same sheetState holder goes to the list's
 * sheet setter, the sheet opener, the dismiss callback and SheetContent, and its value decides
 * whether the sheet is composed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package incidentdetails

import G0.J6_2
import G0.M3_2
import G0.N3_2
import G0.S6_2
import G0.T6_2
import K0.g3_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.paging.compose.LazyPagingItems
import attachicons.AttachIconContent
import attachments.AttachCallback
import callbacks.CallbackAction
import composegroups.GroupHelper
import composeutil.KeyHashUpdater
import history.HistoryEntry
import incidentstate.IncidentAttachment
import incidentstate.IncidentDetails
import incidentstate.IncidentTarget
import incidentstate.IncidentUpdate
import loading.LoadingIndicatorKt
import media.MediaCallback
import mediaicons.MediaIconContent
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.features.ContentDomainModel
import reactions.ReactionCallback
import theme.AppColors
import theme.ThemeExtensions
import G0.a
import G0.c
import G0.g
import G0.i
import G0.j
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

/**
 * Holds the state snapshot, two paged sources and one lambda per user action, and reads them only
 * inside invoke, where they are wrapped into callbacks or passed straight on. context is read only
 * by the contact and primary-button callbacks, and the value of sheetState decides whether the
 * bottom sheet is composed. The Function3 shape, with padding values as the first argument, lets
 * an instance be handed over wherever a content lambda receiving those padding values is expected.
 */
internal class IncidentDetailsBodyContent(
    private val state: IncidentDetailsState,
    private val updateItems: LazyPagingItems<IncidentUpdate>,
    private val historyItems: LazyPagingItems<HistoryEntry>,
    private val onRefresh: () -> Unit,
    private val onUpdatesRetry: () -> Unit,
    private val onHistoryRetry: () -> Unit,
    private val onScrollToTop: () -> Unit,
    private val onTargetToggle: (IncidentTarget, Boolean) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onMediaOpen: (String, Long) -> Unit,
    private val onShare: (String) -> Unit,
    private val onAttachmentClick: (IncidentAttachment) -> Unit,
    private val onContentClick: (IncidentDetails, ContentDomainModel, Boolean) -> Unit,
    private val onUserClick: (String) -> Unit,
    private val context: Context,
    private val onPhoneClick: (String) -> Unit,
    private val onEmailClick: (String) -> Unit,
    private val onAddressClick: (String, String) -> Unit,
    private val sheetState: androidx.compose.runtime.j0_2<IncidentDetailsSheet>,
    private val onAttachClick: (String, Long) -> Unit,
    private val onCommentFieldClick: (String) -> Unit,
    private val onMediaClick: (String) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onPrimaryButtonClick: () -> Unit,
    private val onSecondaryButtonClick: () -> Unit,
    private val onTimeSelected: (Long) -> Unit,
    private val onPrioritySelected: (IncidentPriority) -> Unit,
) : Function3<androidx.compose.foundation.layout.l0_2, androidx.compose.runtime.i_2, Int, Unit> {

    // Builds exactly one of three trees per call, the loading indicator, the details column or the
    // Android view, chosen from state.isLoaded and the runtime type of state.content. The flags
    // integer is first completed for paddingValues; the whole body may then be skipped.
    override fun invoke(paddingValues: androidx.compose.foundation.layout.l0_2, composer: androidx.compose.runtime.i_2, intValue: Int) {
        var flags = intValue
        // The padding check runs only when neither bit 2 nor bit 4 of the incoming flags is set.
        // The answer from composer.K(paddingValues) is then recorded as 4 for true and 2 for
        // false, so a caller that already set one of those bits is trusted as is.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.K(paddingValues)) 4 else 2)
        }
        // Worked example: with intValue 16, the check above runs. If composer.K returns false,
        // flags becomes 18, and 18 and 0x13 is 18, so composer.D() is called when composer.h() is
        // true and nothing below runs. If it returns true, flags becomes 20, and 20 and 0x13 is
        // 16, so the body runs.
        if ((flags and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            // content is read once, and every `content as IncidentDetails` cast below uses this
            // local, so each cast sees the same object as the isDetails test and cannot fail
            // inside that branch.
            val content = state.content
            // Until the state reports loaded, only the indicator is emitted. It gets the
            // fillMaxSize base combined with paddingValues, the same start used by the details
            // column.
            if (!state.isLoaded) {
                composer.L(-667766398)
                LoadingIndicatorKt.LoadingIndicator(androidx.compose.foundation.layout.j0_2.e(androidx.compose.foundation.layout.v0_2.c, paddingValues), 0f, 0L, composer, 0, 6)
                composer.F()
            } else {
                // The type test decides between the native column layout and the Android view
                // fallback. It is taken once here rather than re-checked in each callback.
                val isDetails = content is IncidentDetails
                // Marker that each slot read below is compared against. A read equal to it causes
                // a callback to be built even when no change check fired, which covers the first
                // pass.
                val empty = androidx.compose.runtime.i_2.a_2.a
                // Base modifier from which every width, size and background chain in both branches
                // starts, so no chain inherits settings from another.
                val modifier = androidx.compose.ui.d_2.a_2.a
                if (isDetails) {
                    composer.L(-667031419)
                    val fillMaxSize = androidx.compose.foundation.layout.v0_2.c
                    // paddingValues is applied once, on the outer column. The header, list and
                    // bottom bar inside it are not padded again.
                    val columnModifier = androidx.compose.foundation.layout.j0_2.e(fillMaxSize, paddingValues)
                    val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                        androidx.compose.foundation.layout.b_2.c,
                        a1.d_2.a_2.m,
                        composer,
                        0
                    )
                    // Each layout node in this method follows the same order. First the key hash,
                    // the locals and the materialized modifier are read, then the node is created
                    // or reused, then the measure policy, locals, key hash and modifier are set
                    // through the y1 setters in that order.
                    val columnKeyHash = composer.G()
                    val columnLocals = composer.l()
                    val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
                    val nodeFactory = y1.e_2.a_2.b_4
                    // A null from composer.i() ends the pass with a NullPointerException after
                    // G0.m0_2.e() runs, so nothing below is emitted for this node.
                    if (composer.i() == null) {
                        G0.m0_2.e()
                        throw NullPointerException()
                    }
                    composer.C()
                    // composer.e() selects between the two calls. When it is true, the node is
                    // created from nodeFactory through composer.r; otherwise composer.n() is
                    // called.
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    // The setter references are kept in locals because the header row, the bottom
                    // column, the action row and the optional button row reuse them in the same
                    // order.
                    val setMeasurePolicy = y1.e_2.a_2.f
                    androidx.compose.runtime.t1_2.a(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = y1.e_2.a_2.e_4
                    androidx.compose.runtime.t1_2.a(composer, setLocals, columnLocals)
                    val setKeyHash = y1.e_2.a_2.g
                    // The key hash setter runs only when composer.e() is true or the value read
                    // back differs from columnKeyHash, so an unchanged hash costs no update.
                    if (composer.e() || !(composer.w() == columnKeyHash)) {
                        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = y1.e_2.a_2.d_4
                    androidx.compose.runtime.t1_2.a(composer, setModifier, columnMaterialized)

                    // Header row: source icon, number badge and up to two tags
                    val headerWidth = androidx.compose.foundation.layout.v0_2.b(androidx.compose.foundation.layout.v0_2.r(modifier, null, 3), 1f)
                    // A shared 4f value used for vertical insets throughout the header, tags,
                    // bottom bar and buttons. Changing it resizes all of them together.
                    val smallPadding = 4f
                    val headerModifier = androidx.compose.foundation.layout.j0_2.j(headerWidth, 0.0f, 0f, 0.0f, smallPadding, 7)
                    val headerArrangement = androidx.compose.foundation.layout.b_2.e
                    val centerVertically = a1.d_2.a_2.k
                    // The header row passes 54 as its flags with headerArrangement and
                    // centerVertically, while the action row later passes 48.
                    val headerPolicy = androidx.compose.foundation.layout.q0_2.a(headerArrangement, centerVertically, composer, 54)
                    val headerKeyHash = composer.G()
                    val headerLocals = composer.l()
                    val headerMaterialized = androidx.compose.ui.c_2.c(composer, headerModifier)
                    if (composer.i() == null) {
                        G0.m0_2.e()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    androidx.compose.runtime.t1_2.a(composer, setMeasurePolicy, headerPolicy)
                    androidx.compose.runtime.t1_2.a(composer, setLocals, headerLocals)
                    if (composer.e() || !(composer.w() == headerKeyHash)) {
                        KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t1_2.a(composer, setModifier, headerMaterialized)
                    // The two source icons sit in their own group. Because TWITTER and HUB are
                    // tested separately against one value, at most one icon appears, and any other
                    // source shows none.
                    composer.L(-1193019847)
                    val incident = content as IncidentDetails
                    val source = incident.source
                    if (source == IncidentSource.TWITTER) {
                        val twitterIcon = E1.c_2.a(2131231205, 0, composer)
                        val iconTint = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
                        // Each icon is given a 24f size and a tint read from the color scheme
                        // local, so the TWITTER and HUB icons match in size and color.
                        G0.a2_2.a(twitterIcon, null, androidx.compose.foundation.layout.v0_2.l(modifier, 24f), iconTint, composer, 432, 0)
                    }
                    composer.F()
                    composer.L(-1193005844)
                    if (source == IncidentSource.HUB) {
                        val hubIcon = E1.c_2.a(2131231054, 0, composer)
                        val iconTint = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
                        G0.a2_2.a(hubIcon, null, androidx.compose.foundation.layout.v0_2.l(modifier, 24f), iconTint, composer, 432, 0)
                    }
                    composer.F()
                    composer.L(-1192991566)
                    // The pills get their rounded look from the A0.g_2.a(30) shape passed in the
                    // badgeClipped and tagBackground steps. The background call itself receives
                    // rectangleShape.
                    val rectangleShape = h1.Z_2.a
                    val number = incident.number
                    // The number badge is skipped for a null number. A value such as 42 is shown
                    // as the text "42" through toString.
                    if (number != null) {
                        val numberText = number.toString()
                        val numberStyle = (composer.j(T6_2.b) as S6_2).j
                        val numberColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).c()
                        // The 135f value here is the same one later named maxTagWidth, so the
                        // number badge and both tags are built with the same width argument.
                        val badgeWidth = androidx.compose.foundation.layout.v0_2.o(modifier, 0.0f, 0.0f, 135f, 11)
                        val badgePadding = 8f
                        // The badge wraps its text with 8f horizontally and 4f vertically twice:
                        // once outside the background step and once inside it through
                        // badgeModifier.
                        val badgeOuter = androidx.compose.foundation.layout.j0_2.i(badgeWidth, badgePadding, smallPadding, badgePadding, smallPadding)
                        val badgeClipped = Ua.f_2.b(badgeOuter, A0.g_2.a(30))
                        val badgeBackground = androidx.compose.foundation.a_2.a(
                            badgeClipped,
                            AppColors.badgeBackground,
                            rectangleShape
                        )
                        val badgeModifier = androidx.compose.foundation.layout.j0_2.g(badgeBackground, badgePadding, smallPadding)
                        J6_2.b(numberText, badgeModifier, numberColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, numberStyle, composer, 0, 3120, 55288)
                    }
                    composer.F()
                    val tags = incident.tags
                    // Index 0 of incident.tags is looked up, and the result is checked for null
                    // before any tag is drawn.
                    val firstTag = Ra.x_2.R(0, tags)
                    composer.L(-1192953010)
                    // Tags appear only when the first lookup is non-null, and the second is looked
                    // up inside this block. At most two tags are shown, and a second tag never
                    // appears without the first.
                    if (firstTag != null) {
                        val typographyLocal = T6_2.b
                        val tagStyle = (composer.j(typographyLocal) as S6_2).j
                        val colorSchemeLocal = G0.w0_2.a_5
                        // Tag text reads the c() color of the scheme, while the pill behind it
                        // reads a() from the same local. Changing either one affects every tag.
                        val tagColor = (composer.j(colorSchemeLocal) as G0.v0_2).c()
                        val maxTagWidth = 135f
                        val tagWidth = androidx.compose.foundation.layout.v0_2.o(modifier, 0.0f, 0.0f, maxTagWidth, 11)
                        val tagEndPadding = 8f
                        // The tag's outer spacing is smallPadding above and below and
                        // tagEndPadding after it, with 0f at the start, so consecutive tags are
                        // spaced from their end side.
                        val tagOuter = androidx.compose.foundation.layout.j0_2.j(tagWidth, 0.0f, smallPadding, tagEndPadding, smallPadding, 1)
                        val tagCorner = 30f
                        val tagBackground = androidx.compose.foundation.a_2.a(
                            Ua.f_2.b(tagOuter, A0.g_2.a(tagCorner)),
                            (composer.j(colorSchemeLocal) as G0.v0_2).a(),
                            rectangleShape
                        )
                        val tagInnerPadding = 12f
                        J6_2.b(
                            firstTag,
                            androidx.compose.foundation.layout.j0_2.g(tagBackground, tagInnerPadding, smallPadding),
                            tagColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            tagStyle,
                            composer,
                            0,
                            3120,
                            55288
                        )
                        // Index 1 is looked up only after index 0 proved non-null. Tags from index
                        // 2 on are never read here.
                        val secondTag = Ra.x_2.R(1, tags)
                        if (secondTag != null) {
                            // The second tag repeats the first tag's style, color, width, corner
                            // and padding values exactly, so both pills look the same.
                            val secondTagStyle = (composer.j(typographyLocal) as S6_2).j
                            val secondTagColor = (composer.j(colorSchemeLocal) as G0.v0_2).c()
                            val secondTagWidth = androidx.compose.foundation.layout.v0_2.o(modifier, 0.0f, 0.0f, maxTagWidth, 11)
                            val secondTagOuter = androidx.compose.foundation.layout.j0_2.j(secondTagWidth, 0.0f, smallPadding, tagEndPadding, smallPadding, 1)
                            val secondTagBackground = androidx.compose.foundation.a_2.a(
                                Ua.f_2.b(secondTagOuter, A0.g_2.a(tagCorner)),
                                (composer.j(colorSchemeLocal) as G0.v0_2).a(),
                                rectangleShape
                            )
                            J6_2.b(
                                secondTag,
                                androidx.compose.foundation.layout.j0_2.g(secondTagBackground, tagInnerPadding, smallPadding),
                                secondTagColor,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                null,
                                secondTagStyle,
                                composer,
                                0,
                                3120,
                                55288
                            )
                        }
                    }
                    composer.F()
                    composer.q()
                    G0.W0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)

                    // Remembered callbacks for the body list
                    composer.L(592554852)
                    val targetToggle = onTargetToggle
                    // The target toggle depends on the toggle lambda, the content and the state,
                    // and any one of them changing produces a new ReactionCallback.
                    val targetChanged = composer.K(targetToggle) or composer.K(content)
                    val currentState = state
                    val targetInvalid = targetChanged or composer.y(currentState)
                    var targetCallback = composer.w()
                    if (targetInvalid || targetCallback == empty) {
                        targetCallback = ReactionCallback(1, targetToggle, content as IncidentDetails, currentState)
                        composer.p(targetCallback)
                    }
                    // The casts give each stored object the function type the list expects; the
                    // object written in the branch above is exactly the one cast here.
                    val onTargetClick = targetCallback as () -> Unit
                    composer.F()
                    composer.L(592559470)
                    val linkClick = onLinkClick
                    // The link callback ignores the state and is rebuilt only for a new lambda or
                    // new content.
                    val linkInvalid = composer.K(linkClick) or composer.K(content)
                    var linkCallback = composer.w()
                    if (linkInvalid || linkCallback == empty) {
                        linkCallback = LinkCallback(0, linkClick, content as IncidentDetails)
                        composer.p(linkCallback)
                    }
                    val onLinkOpen = linkCallback as () -> Unit
                    composer.F()
                    composer.L(592563601)
                    val mediaOpen = onMediaOpen
                    // Media opening is keyed on the lambda alone, so the same MediaOpenCallback
                    // serves any incident until onMediaOpen changes.
                    val mediaInvalid = composer.K(mediaOpen)
                    var mediaCallback = composer.w()
                    if (mediaInvalid || mediaCallback == empty) {
                        mediaCallback = MediaOpenCallback(mediaOpen)
                        composer.p(mediaCallback)
                    }
                    val onMediaItemOpen = mediaCallback as (String, Long) -> Unit
                    composer.F()
                    composer.L(592568820)
                    val share = onShare
                    // Sharing captures the current IncidentDetails, so a content change rebuilds
                    // it; otherwise the shared item would be the previous incident.
                    val shareInvalid = composer.K(share) or composer.K(content)
                    var shareCallback = composer.w()
                    if (shareInvalid || shareCallback == empty) {
                        shareCallback = ShareCallback(share, content as IncidentDetails)
                        composer.p(shareCallback)
                    }
                    val onShareClick = shareCallback as () -> Unit
                    composer.F()
                    composer.L(592574786)
                    val contentClick = onContentClick
                    // Content clicks capture both content and state, so a change to either
                    // produces a new ContentCallback.
                    val contentInvalid = composer.K(contentClick) or composer.K(content) or composer.y(currentState)
                    var contentCallback = composer.w()
                    if (contentInvalid || contentCallback == empty) {
                        contentCallback = ContentCallback(0, contentClick, content as IncidentDetails, currentState)
                        composer.p(contentCallback)
                    }
                    val onContentItemClick = contentCallback as (Any?) -> Unit
                    // The sheet setter has no change check. It is built only when the slot read
                    // equals empty, so the SheetSetter made on the first pass stays in use
                    // afterwards.
                    var sheetSetterCallback = GroupHelper.nextGroup(592579274, composer)
                    val sheet = sheetState
                    if (sheetSetterCallback == empty) {
                        sheetSetterCallback = SheetSetter(sheet, 0)
                        composer.p(sheetSetterCallback)
                    }
                    val onSheetChange = sheetSetterCallback as (Any?) -> Unit
                    composer.F()
                    composer.L(592584139)
                    // The sheet opener checks only content, although it also captures sheet.
                    val sheetOpenInvalid = composer.K(content)
                    var sheetOpenCallback = composer.w()
                    if (sheetOpenInvalid || sheetOpenCallback == empty) {
                        sheetOpenCallback = SheetOpenCallback(0, content as IncidentDetails, sheet)
                        composer.p(sheetOpenCallback)
                    }
                    val onSheetOpen = sheetOpenCallback as () -> Unit
                    composer.F()
                    composer.L(592591679)
                    val screenContext = context
                    // The contact handler combines four change checks: context through composer.y
                    // and the phone, email and address lambdas through composer.K. A change in any
                    // one of them rebuilds ContactCallback.
                    val contextChanged = composer.y(screenContext)
                    val phoneClick = onPhoneClick
                    val phoneInvalid = contextChanged or composer.K(phoneClick)
                    val emailClick = onEmailClick
                    val emailInvalid = phoneInvalid or composer.K(emailClick)
                    val addressClick = onAddressClick
                    val contactInvalid = emailInvalid or composer.K(addressClick)
                    var contactCallback = composer.w()
                    if (contactInvalid || contactCallback == empty) {
                        contactCallback = ContactCallback(screenContext, phoneClick, emailClick, addressClick)
                        composer.p(contactCallback)
                    }
                    // This cast gives the contact handler three untyped parameters, so the list
                    // decides what it passes for each.
                    val onContactClick = contactCallback as (Any?, Any?, Any?) -> Unit
                    composer.F()
                    val weightTest = 1.0f
                    if (!(weightTest > 0.0f)) {
                        u0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill on is handed to the list. Inside
                    // the enclosing column, the list takes the height the header and bottom bar
                    // leave.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The list receives the current state, the incident, both paged sources, the
                    // retry and scroll lambdas unchanged, and the callbacks remembered above.
                    // onAttachmentClick and onUserClick are passed through without wrapping.
                    IncidentDetailsListKt.IncidentDetailsList(
                        currentState,
                        incident,
                        updateItems,
                        historyItems,
                        onRefresh,
                        onUpdatesRetry,
                        onHistoryRetry,
                        onScrollToTop,
                        onTargetClick,
                        onLinkOpen,
                        onMediaItemOpen,
                        onShareClick,
                        onAttachmentClick,
                        onContentItemClick,
                        onSheetChange,
                        onSheetOpen,
                        onUserClick,
                        onContactClick,
                        weightElement,
                        composer,
                        4608
                    )

                    // Bottom bar: comment field, icon actions and optional buttons
                    val bottomArrangement = androidx.compose.foundation.layout.b_2.d
                    val centerHorizontally = a1.d_2.a_2.n
                    // The bottom column is given full width with a 1.0f fraction. Its children are
                    // centered horizontally by the policy below.
                    val bottomModifier = androidx.compose.foundation.layout.v0_2.b(
                        androidx.compose.foundation.layout.v0_2.r(
                            modifier,
                            null,
                            3
                        ),
                        1.0f
                    )
                    // This policy uses bottomArrangement and centerHorizontally with flags 54, the
                    // same flag value the header row uses.
                    val bottomPolicy = androidx.compose.foundation.layout.o_2.a(
                        bottomArrangement,
                        centerHorizontally,
                        composer,
                        54
                    )
                    val bottomKeyHash = composer.G()
                    val bottomLocals = composer.l()
                    val bottomMaterialized = androidx.compose.ui.c_2.c(composer, bottomModifier)
                    if (composer.i() == null) {
                        G0.m0_2.e()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    androidx.compose.runtime.t1_2.a(composer, setMeasurePolicy, bottomPolicy)
                    androidx.compose.runtime.t1_2.a(composer, setLocals, bottomLocals)
                    if (composer.e() || !(composer.w() == bottomKeyHash)) {
                        KeyHashUpdater.update(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t1_2.a(composer, setModifier, bottomMaterialized)
                    // This is the same call with the same default arguments that follows the
                    // header row, placed here at the top of the bottom column.
                    G0.W0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                    val actionRowWidth = androidx.compose.foundation.layout.v0_2.b(modifier, 1.0f)
                    val colorScheme = G0.w0_2.a_5
                    // The action row background reads i() from the color scheme, and the optional
                    // button row and the sheet read the same color, so the three surfaces match.
                    val actionRowModifier = androidx.compose.foundation.a_2.a(
                        actionRowWidth,
                        (composer.j(colorScheme) as G0.v0_2).i(),
                        rectangleShape
                    )
                    // The action row uses b_2.a with centerVertically and flags 48, unlike the 54
                    // passed by the other rows.
                    val actionRowPolicy = androidx.compose.foundation.layout.q0_2.a(
                        androidx.compose.foundation.layout.b_2.a,
                        centerVertically,
                        composer,
                        48
                    )
                    val actionRowKeyHash = composer.G()
                    val actionRowLocals = composer.l()
                    val actionRowMaterialized = androidx.compose.ui.c_2.c(composer, actionRowModifier)
                    if (composer.i() == null) {
                        G0.m0_2.e()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    androidx.compose.runtime.t1_2.a(composer, setMeasurePolicy, actionRowPolicy)
                    androidx.compose.runtime.t1_2.a(composer, setLocals, actionRowLocals)
                    if (composer.e() || !(composer.w() == actionRowKeyHash)) {
                        KeyHashUpdater.update(actionRowKeyHash, composer, actionRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t1_2.a(composer, setModifier, actionRowMaterialized)
                    // This row scope supplies the 1.0f, true step used by the comment box and by
                    // both buttons.
                    val rowScope = androidx.compose.foundation.layout.u0_2.a
                    // The enabled flag comes from the state snapshot. The media and more buttons
                    // read currentState.actionsEnabled directly, which is the same value.
                    val actionsEnabled = currentState.actionsEnabled
                    val iconButtonSize = 48f
                    // Each of the three icon buttons gets the 48f size, so the comment box sits
                    // between fixed-size slots.
                    val attachButtonModifier = androidx.compose.foundation.layout.v0_2.l(modifier, iconButtonSize)
                    composer.L(-152529460)
                    val stateChanged = composer.y(currentState)
                    val attachClick = onAttachClick
                    // The attach callback captures the state, the lambda and the incident, so a
                    // change to any of them rebuilds AttachCallback.
                    val attachInvalid = stateChanged or composer.K(attachClick) or composer.K(content)
                    var attachCallback = composer.w()
                    if (attachInvalid || attachCallback == empty) {
                        attachCallback = AttachCallback(1, attachClick, currentState, content as IncidentDetails)
                        composer.p(attachCallback)
                    }
                    val onAttachButtonClick = attachCallback as () -> Unit
                    composer.F()
                    // The icon slot is built from AttachIconContent with the current state, so the
                    // icon can follow state changes while the button's enabled flag follows
                    // actionsEnabled.
                    G0.Z1_2.a(
                        onAttachButtonClick,
                        attachButtonModifier,
                        actionsEnabled,
                        V0.c_2.c(
                            1928356089,
                            AttachIconContent(currentState, 2),
                            composer
                        ),
                        composer,
                        24624,
                        8
                    )
                    // The hint text comes from a string resource, and its color from
                    // ThemeExtensions.hintColor applied to the color scheme.
                    val commentHint = B0.w0_2.k(2131952197, composer)
                    val hintStyle = (composer.j(T6_2.b) as S6_2).j
                    val hintColor = ThemeExtensions.hintColor(composer.j(colorScheme) as G0.v0_2)
                    composer.L(-152482523)
                    val commentStateChanged = composer.y(currentState)
                    val commentFieldClick = onCommentFieldClick
                    val commentInvalid = commentStateChanged or composer.K(commentFieldClick)
                    var commentCallback = composer.w()
                    if (commentInvalid || commentCallback == empty) {
                        // The comment field callback captures the state as well as the lambda, so
                        // it is rebuilt when either changes.
                        commentCallback = CommentFieldCallback(0, currentState, commentFieldClick)
                        composer.p(commentCallback)
                    }
                    val onCommentClick = commentCallback as () -> Unit
                    composer.F()
                    // The click handler is attached with currentState.actionsEnabled as its
                    // enabled argument, so the field follows the same flag as the icon buttons.
                    // The result is then passed to rowScope.b with 1.0f and true.
                    val commentBox = androidx.compose.foundation.layout.v0_2.d(
                        rowScope.b(
                            1.0f,
                            androidx.compose.foundation.b_2.c(
                                6,
                                modifier,
                                onCommentClick,
                                null,
                                currentState.actionsEnabled
                            ),
                            true
                        ),
                        64f
                    )
                    // The comment pill reuses the tag look, corner 30 and the scheme's a() color,
                    // with 12f passed to the padding step before clipping.
                    val commentBackground = androidx.compose.foundation.a_2.a(
                        Ua.f_2.b(
                            androidx.compose.foundation.layout.j0_2.h(
                                commentBox,
                                0.0f,
                                12f,
                                1
                            ),
                            A0.g_2.a(30)
                        ),
                        (composer.j(colorScheme) as G0.v0_2).a(),
                        rectangleShape
                    )
                    val largePadding = 16f
                    // The hint text is inset by 16f and 10f inside the pill. It passes 0 where the
                    // badge and tags pass 2 and 1 and uses a different final mask.
                    J6_2.b(
                        commentHint,
                        androidx.compose.foundation.layout.j0_2.g(
                            commentBackground,
                            largePadding,
                            10f
                        ),
                        hintColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        hintStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                    val mediaButtonModifier = androidx.compose.foundation.layout.v0_2.l(modifier, iconButtonSize)
                    composer.L(-152460584)
                    val mediaStateChanged = composer.y(currentState)
                    val mediaClick = onMediaClick
                    val mediaClickInvalid = mediaStateChanged or composer.K(mediaClick)
                    var mediaClickCallback = composer.w()
                    if (mediaClickInvalid || mediaClickCallback == empty) {
                        // MediaCallback receives the state and onMediaClick. The same onMediaClick
                        // lambda is captured by the primary button callback further down.
                        mediaClickCallback = MediaCallback(2, currentState, mediaClick)
                        composer.p(mediaClickCallback)
                    }
                    val onMediaButtonClick = mediaClickCallback as () -> Unit
                    composer.F()
                    // Icon content for the media and more buttons is built from the current state,
                    // as for the attach button, each under its own key.
                    val mediaIcon = V0.c_2.c(
                        1700302818,
                        MediaIconContent(currentState, 3),
                        composer
                    )
                    G0.Z1_2.a(
                        onMediaButtonClick,
                        mediaButtonModifier,
                        currentState.actionsEnabled,
                        mediaIcon,
                        composer,
                        24624,
                        8
                    )
                    val moreButtonModifier = androidx.compose.foundation.layout.v0_2.l(modifier, iconButtonSize)
                    composer.L(-152430334)
                    val moreStateChanged = composer.y(currentState)
                    val moreClick = onMoreClick
                    val moreInvalid = moreStateChanged or composer.K(moreClick)
                    var moreCallback = composer.w()
                    if (moreInvalid || moreCallback == empty) {
                        // MoreCallback depends on the state and onMoreClick only.
                        moreCallback = MoreCallback(0, currentState, moreClick)
                        composer.p(moreCallback)
                    }
                    val onMoreButtonClick = moreCallback as () -> Unit
                    composer.F()
                    val moreIcon = V0.c_2.c(
                        -1853322367,
                        MoreIconContent(currentState, 0),
                        composer
                    )
                    G0.Z1_2.a(
                        onMoreButtonClick,
                        moreButtonModifier,
                        currentState.actionsEnabled,
                        moreIcon,
                        composer,
                        24624,
                        8
                    )
                    composer.q()
                    composer.L(-1192657068)
                    // The button row is composed only while showButtons is true. Its group is
                    // still opened and closed when it is false.
                    if (currentState.showButtons) {
                        val buttonRowModifier = androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.v0_2.b(modifier, 1.0f),
                            (composer.j(colorScheme) as G0.v0_2).i(),
                            rectangleShape
                        )
                        // This row uses b_2.g with centerVertically and flags 54.
                        val buttonRowPolicy = androidx.compose.foundation.layout.q0_2.a(
                            androidx.compose.foundation.layout.b_2.g,
                            centerVertically,
                            composer,
                            54
                        )
                        val buttonRowKeyHash = composer.G()
                        val buttonRowLocals = composer.l()
                        val buttonRowMaterialized = androidx.compose.ui.c_2.c(composer, buttonRowModifier)
                        if (composer.i() == null) {
                            G0.m0_2.e()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.e()) {
                            composer.r(nodeFactory)
                        } else {
                            composer.n()
                        }
                        androidx.compose.runtime.t1_2.a(composer, setMeasurePolicy, buttonRowPolicy)
                        androidx.compose.runtime.t1_2.a(composer, setLocals, buttonRowLocals)
                        if (composer.e() || !(composer.w() == buttonRowKeyHash)) {
                            KeyHashUpdater.update(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.t1_2.a(composer, setModifier, buttonRowMaterialized)
                        val primaryButtonModifier = androidx.compose.foundation.layout.j0_2.j(rowScope.b(1.0f, modifier, true), largePadding, 0.0f, largePadding, smallPadding, 2)
                        val shapesLocal = N3_2.a_5
                        // Both buttons take their shape from ThemeExtensions.buttonShape over the
                        // shapes local, read separately for each button.
                        val primaryButtonShape = ThemeExtensions.buttonShape(composer.j(shapesLocal) as M3_2)
                        composer.L(-152385188)
                        val primaryStateChanged = composer.y(currentState)
                        val primaryClick = onPrimaryButtonClick
                        // The primary callback is rebuilt on a change to the state,
                        // onPrimaryButtonClick, context or onMediaClick, matching the four values
                        // it captures.
                        val primaryInvalid = primaryStateChanged or composer.K(primaryClick) or composer.y(screenContext) or composer.K(mediaClick)
                        var primaryCallback = composer.w()
                        if (primaryInvalid || primaryCallback == empty) {
                            // The new callback is written first and then assigned back, so the
                            // cast below sees the freshly built object.
                            val newPrimaryCallback = PrimaryButtonCallback(currentState, primaryClick, screenContext, mediaClick, 0)
                            composer.p(newPrimaryCallback)
                            primaryCallback = newPrimaryCallback
                        }
                        val onPrimaryClick = primaryCallback as () -> Unit
                        composer.F()
                        // Labels come from IncidentDetailsSingletons rather than the state, so
                        // only the enabled flags and callbacks vary between passes.
                        val primaryLabel = IncidentDetailsSingletons.primaryButtonLabel
                        // primaryButtonEnabled in the state drives whether the primary button is
                        // enabled, independently of actionsEnabled.
                        G0.j0_2.a(onPrimaryClick, primaryButtonModifier, currentState.primaryButtonEnabled, null, primaryButtonShape, null, null, null, primaryLabel, composer, 805306368, 472)
                        val secondaryButtonModifier = androidx.compose.foundation.layout.j0_2.j(rowScope.b(1.0f, modifier, true), 0.0f, 0.0f, largePadding, smallPadding, 3)
                        val secondaryButtonShape = ThemeExtensions.buttonShape(composer.j(shapesLocal) as M3_2)
                        composer.L(-152336464)
                        val secondaryClick = onSecondaryButtonClick
                        // The secondary callback wraps only onSecondaryButtonClick in a
                        // CallbackAction, so state changes do not rebuild it.
                        val secondaryInvalid = composer.K(secondaryClick)
                        var secondaryCallback = composer.w()
                        if (secondaryInvalid || secondaryCallback == empty) {
                            secondaryCallback = CallbackAction(1, secondaryClick)
                            composer.p(secondaryCallback)
                        }
                        val onSecondaryClick = secondaryCallback as () -> Unit
                        composer.F()
                        val secondaryLabel = IncidentDetailsSingletons.secondaryButtonLabel
                        // The secondary button is enabled by its own secondaryButtonEnabled flag.
                        G0.j0_2.a(onSecondaryClick, secondaryButtonModifier, currentState.secondaryButtonEnabled, null, secondaryButtonShape, null, null, null, secondaryLabel, composer, 805306368, 472)
                        composer.q()
                    }
                    composer.F()
                    composer.q()
                    composer.q()

                    // Bottom sheet while a sheet is selected
                    if (sheet.value != IncidentDetailsSheet.Hidden) {
                        // Only the top two corners of the sheet get largePadding, 16f, and the
                        // bottom corners are 0f.
                        val sheetShape = A0.g_2.b(largePadding, largePadding, 0.0f, 0.0f, 12)
                        val sheetColor = (composer.j(colorScheme) as G0.v0_2).i()
                        composer.L(-436694666)
                        var dismissCallback = composer.w()
                        // The dismiss callback is built once, when the slot read equals empty, and
                        // has no change check on sheet.
                        if (dismissCallback == empty) {
                            dismissCallback = SheetDismissCallback(sheet, 0)
                            composer.p(dismissCallback)
                        }
                        val onDismiss = dismissCallback as () -> Unit
                        composer.F()
                        // SheetContent is given the fields state and sheetState rather than the
                        // locals; they are the same objects. It also receives the incident and the
                        // time and priority lambdas.
                        g3_2.a(
                            onDismiss,
                            fillMaxSize,
                            null,
                            0.0f,
                            false,
                            sheetShape,
                            sheetColor,
                            0L,
                            0.0f,
                            0L,
                            null,
                            null,
                            null,
                            V0.c_2.c(
                                819729484,
                                SheetContent(state, onTimeSelected, content as IncidentDetails, onPrioritySelected, sheetState),
                                composer
                            ),
                            composer,
                            54,
                            8092
                        )
                    }
                    composer.F()
                } else {
                    // Content without details is shown in an Android view
                    composer.L(-650312437)
                    // The fallback view gets full width and paddingValues, matching the padding
                    // treatment of the loading and details branches.
                    val viewModifier = androidx.compose.foundation.layout.j0_2.e(
                        androidx.compose.foundation.layout.v0_2.b(
                            androidx.compose.foundation.layout.v0_2.r(
                                modifier,
                                null,
                                3
                            ),
                            1.0f
                        ),
                        paddingValues
                    )
                    composer.L(-436613388)
                    var factoryCallback = composer.w()
                    // The factory and update callbacks take no inputs and are built only on an
                    // empty slot, so both keep their first instance.
                    if (factoryCallback == empty) {
                        factoryCallback = ViewFactoryCallback(0)
                        composer.p(factoryCallback)
                    }
                    val viewFactory = factoryCallback as (Any?) -> Unit
                    var updateCallback = GroupHelper.nextGroup(-436609704, composer)
                    if (updateCallback == empty) {
                        updateCallback = ViewUpdateCallback(0)
                        composer.p(updateCallback)
                    }
                    val viewUpdate = updateCallback as (Any?) -> Unit
                    composer.F()
                    // The viewinterop call receives the factory, the padded modifier and the
                    // update callback with flags 390.
                    androidx.compose.ui.viewinterop.b_2.a(viewFactory, viewModifier, viewUpdate, composer, 390, 0)
                    composer.F()
                }
            }
        }
    }
}
