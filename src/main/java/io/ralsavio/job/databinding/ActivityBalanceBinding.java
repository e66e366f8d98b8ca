/*
 * Maps the activity_balance layout onto one final field per required view, so callers reach each
 * widget without searching the tree. Both inflate overloads funnel into bind, which casts the root
 * to MotionLayout and then looks up the remaining views under it one by one in a fixed order,
 * recording each resource ID before its lookup. If every lookup succeeds, the private constructor
 * stores the references; the first lookup that returns null stops the search, and bind throws
 * NullPointerException naming that ID. Because every field is final, a built binding keeps the
 * same views for its whole life.
 */
package io.ralsavio.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ralsavio.job.R;
import io.ralsavio.job.ui.widget.progressbutton.ProgressButtonView;
import io.ralsavio.job.ui.widget.stripesimage.StripesImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityBalanceBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    /**
     * Refers to the same MotionLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final MotionLayout balanceContainer;

    @NonNull
    public final KonfettiView balanceKonfetti;

    @NonNull
    public final FragmentContainerView balanceTransferNavHost;

    @NonNull
    public final AppCompatImageView transactionsArrowBack;

    @NonNull
    public final EmojiAppCompatTextView transactionsBalance;

    @NonNull
    public final EmojiAppCompatTextView transactionsBalanceDot;

    /**
     * Held as plain View, so callers that need a specific subclass must cast it themselves.
     */
    @NonNull
    public final View transactionsBalanceHeader;

    @NonNull
    public final AppCompatImageView transactionsBalanceHelp;

    @NonNull
    public final EmojiAppCompatTextView transactionsBalanceText;

    @NonNull
    public final EmojiAppCompatTextView transactionsBalanceTextMinimized;

    @NonNull
    public final ConstraintLayout transactionsBottomContainer;

    @NonNull
    public final FrameLayout transactionsContainer;

    @NonNull
    public final RecyclerView transactionsList;

    @NonNull
    public final SwipeRefreshLayout transactionsRefresh;

    @NonNull
    public final ConstraintLayout transactionsTransferAutoContainer;

    @NonNull
    public final SwitchCompat transactionsTransferAutoSwitch;

    @NonNull
    public final EmojiAppCompatTextView transactionsTransferAutoTitle;

    @NonNull
    public final StripesImageView transactionsTransferEmptyImage;

    @NonNull
    public final EmojiAppCompatTextView transactionsTransferEmptyMessage;

    @NonNull
    public final ProgressButtonView transactionsTransferFillIbanButton;

    @NonNull
    public final ConstraintLayout transactionsTransferFillIbanContainer;

    @NonNull
    public final EmojiAppCompatTextView transactionsTransferFillIbanText;

    @NonNull
    public final AppCompatImageView transactionsTransferIbanArrow;

    @NonNull
    public final ConstraintLayout transactionsTransferIbanContainer;

    @NonNull
    public final EmojiAppCompatTextView transactionsTransferIbanSubtitle;

    @NonNull
    public final EmojiAppCompatTextView transactionsTransferIbanTitle;

    @NonNull
    public final ProgressButtonView transactionsTransferNowCta;

    /**
     * Also a plain View, like transactionsBalanceHeader, so only an absent ID can make its lookup
     * fail.
     */
    @NonNull
    public final View transactionsTransferNowCtaSeparator;

    @NonNull
    public final ShimmerFrameLayout transactionsTransferShimmer;

    /**
     * Private, so bind is the only way to obtain an instance; it assigns the views as given and
     * checks nothing itself, relying on bind having already rejected every null lookup.
     */
    private ActivityBalanceBinding(@NonNull MotionLayout rootView,
            @NonNull MotionLayout balanceContainer, @NonNull KonfettiView balanceKonfetti,
            @NonNull FragmentContainerView balanceTransferNavHost,
            @NonNull AppCompatImageView transactionsArrowBack,
            @NonNull EmojiAppCompatTextView transactionsBalance,
            @NonNull EmojiAppCompatTextView transactionsBalanceDot, @NonNull View transactionsBalanceHeader,
            @NonNull AppCompatImageView transactionsBalanceHelp,
            @NonNull EmojiAppCompatTextView transactionsBalanceText,
            @NonNull EmojiAppCompatTextView transactionsBalanceTextMinimized,
            @NonNull ConstraintLayout transactionsBottomContainer,
            @NonNull FrameLayout transactionsContainer, @NonNull RecyclerView transactionsList,
            @NonNull SwipeRefreshLayout transactionsRefresh,
            @NonNull ConstraintLayout transactionsTransferAutoContainer,
            @NonNull SwitchCompat transactionsTransferAutoSwitch,
            @NonNull EmojiAppCompatTextView transactionsTransferAutoTitle,
            @NonNull StripesImageView transactionsTransferEmptyImage,
            @NonNull EmojiAppCompatTextView transactionsTransferEmptyMessage,
            @NonNull ProgressButtonView transactionsTransferFillIbanButton,
            @NonNull ConstraintLayout transactionsTransferFillIbanContainer,
            @NonNull EmojiAppCompatTextView transactionsTransferFillIbanText,
            @NonNull AppCompatImageView transactionsTransferIbanArrow,
            @NonNull ConstraintLayout transactionsTransferIbanContainer,
            @NonNull EmojiAppCompatTextView transactionsTransferIbanSubtitle,
            @NonNull EmojiAppCompatTextView transactionsTransferIbanTitle,
            @NonNull ProgressButtonView transactionsTransferNowCta,
            @NonNull View transactionsTransferNowCtaSeparator,
            @NonNull ShimmerFrameLayout transactionsTransferShimmer) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.balanceKonfetti = balanceKonfetti;
        this.balanceTransferNavHost = balanceTransferNavHost;
        this.transactionsArrowBack = transactionsArrowBack;
        this.transactionsBalance = transactionsBalance;
        this.transactionsBalanceDot = transactionsBalanceDot;
        this.transactionsBalanceHeader = transactionsBalanceHeader;
        this.transactionsBalanceHelp = transactionsBalanceHelp;
        this.transactionsBalanceText = transactionsBalanceText;
        this.transactionsBalanceTextMinimized = transactionsBalanceTextMinimized;
        this.transactionsBottomContainer = transactionsBottomContainer;
        this.transactionsContainer = transactionsContainer;
        this.transactionsList = transactionsList;
        this.transactionsRefresh = transactionsRefresh;
        this.transactionsTransferAutoContainer = transactionsTransferAutoContainer;
        this.transactionsTransferAutoSwitch = transactionsTransferAutoSwitch;
        this.transactionsTransferAutoTitle = transactionsTransferAutoTitle;
        this.transactionsTransferEmptyImage = transactionsTransferEmptyImage;
        this.transactionsTransferEmptyMessage = transactionsTransferEmptyMessage;
        this.transactionsTransferFillIbanButton = transactionsTransferFillIbanButton;
        this.transactionsTransferFillIbanContainer = transactionsTransferFillIbanContainer;
        this.transactionsTransferFillIbanText = transactionsTransferFillIbanText;
        this.transactionsTransferIbanArrow = transactionsTransferIbanArrow;
        this.transactionsTransferIbanContainer = transactionsTransferIbanContainer;
        this.transactionsTransferIbanSubtitle = transactionsTransferIbanSubtitle;
        this.transactionsTransferIbanTitle = transactionsTransferIbanTitle;
        this.transactionsTransferNowCta = transactionsTransferNowCta;
        this.transactionsTransferNowCtaSeparator = transactionsTransferNowCtaSeparator;
        this.transactionsTransferShimmer = transactionsTransferShimmer;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false, so the inflater never attaches; parent is still
        // passed so the layout params fit it. Attaching is left to the next lines, which means
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so lookups see an already attached view; if a
        // lookup fails, the exception leaves the root inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can name the
        // missing view afterwards.
        int id;
        // The labeled block works as a structured jump: any failed lookup leaves it with break
        // missingId and skips the return, so the code after the block runs only on failure. The
        // label shares its name with the String local below, which Java allows because labels have
        // their own namespace.
        missingId: {
            // The root itself becomes balanceContainer and is cast before any lookup, so a root
            // that is not a MotionLayout throws ClassCastException instead of the missing-view
            // error, and id has no value yet at that point.
            MotionLayout balanceContainer = (MotionLayout) rootView;

            // Each step sets id first and only then looks it up, an order the error path relies
            // on. If transactions_balance_dot is absent, the four lookups before it succeed, id
            // holds R.id.transactions_balance_dot when the null comes back, and the thrown message
            // names that ID.
            id = R.id.balance_konfetti;
            // findChildViewById searches the views under rootView and returns whatever type the
            // variable asks for; a view with this ID but a different class fails the assignment
            // with ClassCastException, not with the missing-view message.
            KonfettiView balanceKonfetti = ViewBindings.findChildViewById(rootView, id);
            if (balanceKonfetti == null) {
                // Leaving here means none of the locals declared inside the block escape it, so no
                // partly filled binding can ever be returned.
                break missingId;
            }

            id = R.id.balance_transfer_nav_host;
            FragmentContainerView balanceTransferNavHost = ViewBindings.findChildViewById(rootView, id);
            if (balanceTransferNavHost == null) {
                break missingId;
            }

            id = R.id.transactions_arrow_back;
            AppCompatImageView transactionsArrowBack = ViewBindings.findChildViewById(rootView, id);
            if (transactionsArrowBack == null) {
                break missingId;
            }

            id = R.id.transactions_balance;
            EmojiAppCompatTextView transactionsBalance = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalance == null) {
                break missingId;
            }

            id = R.id.transactions_balance_dot;
            EmojiAppCompatTextView transactionsBalanceDot = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalanceDot == null) {
                break missingId;
            }

            id = R.id.transactions_balance_header;
            // The header is fetched as plain View, so any view class carrying this ID is accepted.
            View transactionsBalanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalanceHeader == null) {
                break missingId;
            }

            id = R.id.transactions_balance_help;
            AppCompatImageView transactionsBalanceHelp = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalanceHelp == null) {
                break missingId;
            }

            id = R.id.transactions_balance_text;
            EmojiAppCompatTextView transactionsBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalanceText == null) {
                break missingId;
            }

            id = R.id.transactions_balance_text_minimized;
            EmojiAppCompatTextView transactionsBalanceTextMinimized = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBalanceTextMinimized == null) {
                break missingId;
            }

            id = R.id.transactions_bottom_container;
            ConstraintLayout transactionsBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBottomContainer == null) {
                break missingId;
            }

            id = R.id.transactions_container;
            FrameLayout transactionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsContainer == null) {
                break missingId;
            }

            id = R.id.transactions_list;
            RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
            if (transactionsList == null) {
                break missingId;
            }

            id = R.id.transactions_refresh;
            // Looked up by ID like every other child, even though a SwipeRefreshLayout wraps other
            // content; bind checks only that each ID exists somewhere under the root, never how
            // the children are nested.
            SwipeRefreshLayout transactionsRefresh = ViewBindings.findChildViewById(rootView, id);
            if (transactionsRefresh == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_auto_container;
            ConstraintLayout transactionsTransferAutoContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferAutoContainer == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_auto_switch;
            // The switch is only found and stored here; its checked state and listeners stay as
            // the layout left them.
            SwitchCompat transactionsTransferAutoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferAutoSwitch == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_auto_title;
            EmojiAppCompatTextView transactionsTransferAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferAutoTitle == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_empty_image;
            StripesImageView transactionsTransferEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferEmptyImage == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_empty_message;
            EmojiAppCompatTextView transactionsTransferEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferEmptyMessage == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_fill_iban_button;
            // ProgressButtonView comes from the app's own ui.widget package; the generic return of
            // findChildViewById lets it be assigned without a cast written in the source.
            ProgressButtonView transactionsTransferFillIbanButton = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferFillIbanButton == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_fill_iban_container;
            ConstraintLayout transactionsTransferFillIbanContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferFillIbanContainer == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_fill_iban_text;
            EmojiAppCompatTextView transactionsTransferFillIbanText = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferFillIbanText == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_iban_arrow;
            AppCompatImageView transactionsTransferIbanArrow = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferIbanArrow == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_iban_container;
            ConstraintLayout transactionsTransferIbanContainer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferIbanContainer == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_iban_subtitle;
            EmojiAppCompatTextView transactionsTransferIbanSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferIbanSubtitle == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_iban_title;
            EmojiAppCompatTextView transactionsTransferIbanTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferIbanTitle == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_now_cta;
            ProgressButtonView transactionsTransferNowCta = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferNowCta == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_now_cta_separator;
            View transactionsTransferNowCtaSeparator = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferNowCtaSeparator == null) {
                break missingId;
            }

            id = R.id.transactions_transfer_shimmer;
            // The last of the 28 child lookups; passing this check means every required ID was
            // found.
            ShimmerFrameLayout transactionsTransferShimmer = ViewBindings.findChildViewById(rootView, id);
            if (transactionsTransferShimmer == null) {
                break missingId;
            }

            // Reached only when all 28 lookups found a view; the root is cast again here, and
            // balanceContainer already holds the same cast object, so rootView and
            // balanceContainer end up identical.
            return new ActivityBalanceBinding((MotionLayout) rootView, balanceContainer,
                    balanceKonfetti, balanceTransferNavHost, transactionsArrowBack,
                    transactionsBalance, transactionsBalanceDot, transactionsBalanceHeader,
                    transactionsBalanceHelp, transactionsBalanceText,
                    transactionsBalanceTextMinimized, transactionsBottomContainer,
                    transactionsContainer, transactionsList, transactionsRefresh,
                    transactionsTransferAutoContainer, transactionsTransferAutoSwitch,
                    transactionsTransferAutoTitle, transactionsTransferEmptyImage,
                    transactionsTransferEmptyMessage, transactionsTransferFillIbanButton,
                    transactionsTransferFillIbanContainer, transactionsTransferFillIbanText,
                    transactionsTransferIbanArrow, transactionsTransferIbanContainer,
                    transactionsTransferIbanSubtitle, transactionsTransferIbanTitle,
                    transactionsTransferNowCta, transactionsTransferNowCtaSeparator,
                    transactionsTransferShimmer);
        }
        // id still holds the value assigned just before the failed lookup. getResourceName yields
        // the full "package:type/entry" form. For example, a layout lacking transactions_list
        // gives "io.ralsavio.job:id/transactions_list".
        String missingId = rootView.getResources().getResourceName(id);
        // Failures surface as NullPointerException, so a caller of bind or either inflate overload
        // that wants to recover from a layout lacking one of these IDs has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
