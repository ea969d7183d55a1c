package ch.zenreren.puzzle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.databinding.HelpDialogBinding;
import ch.zenreren.puzzle.databinding.HelpDialogContentBinding;
import ch.zenreren.puzzle.databinding.HelpDialogPagerBinding;
import ch.zenreren.puzzle.databinding.HelpDialogStartBinding;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Dialog fragment, that contains the help system
 */
public class HelpDialogFragment extends DialogFragmentBase {

    /*** STATIC TOOL METHODS ***/

    /**
     * Gets the identifier for the given view id
     *
     * @param context
     *     Current context object
     * @param type
     *     Resource type (string or drawable)
     * @param category
     *     Category of the help to include
     * @param subcategory
     *     Subcategory of the help to include
     * @return Resource identifier, or zero, if the view id was not found
     */
    protected static int getResourceIdentifier(Context context, String type, int category, Integer subcategory) {
        // Resource names follow "help_<category>" or "help_<category>_<subcategory>", e.g.
        // category 2, subcategory 3 gives "help_2_3"; a null subcategory gives "help_2", which
        // holds the category title.
        String resourceIdStringBase = "help_" + category;
        String resourceIdString = subcategory != null ? resourceIdStringBase + '_' + subcategory : resourceIdStringBase;
        return getResourceIdentifier(context, type, resourceIdString);
    }

    /**
     * Gets the identifier for the given resource name and type
     *
     * @param context
     *     Current context object
     * @param type
     *     Resource type (string or drawable)
     * @param resourceName
     *     Exact name of the resource
     * @return Resource identifier, or zero, if the view id was not found
     */
    protected static int getResourceIdentifier(Context context, String type, String resourceName) {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // app package; callers treat 0 as "not found".
        return context.getResources().getIdentifier(resourceName, type, context.getPackageName());
    }

    /**
     * Gets a string resource by its category
     *
     * @param context
     *     Current context object
     * @param category
     *     Category of the help to include
     * @param subcategory
     *     Subcategory of the help to include
     * @return String content; Null, if no corresponding resource id exists
     */
    protected static String getStringResource(Context context, int category, Integer subcategory) {
        int resId = getResourceIdentifier(context, "string", category, subcategory);
        // A missing resource yields null rather than an exception, so callers can loop until the
        // first absent id.
        if (resId == 0) return null;
        return context.getString(resId);
    }

    /**
     * Provides a new instance of the dialog
     *
     * @param context
     *     Current context object
     * @return New instance of the dialog
     */
    public static HelpDialogFragment newInstance(Context context) {
        HelpDialogFragment newHelpDialogFragment = new HelpDialogFragment();
        // The start page exists only if a "help_0" string is defined; without it the dialog opens
        // directly on category 1, page 0.
        boolean hasStartPage = context.getResources().getIdentifier("help_0", "string", context.getPackageName()) != 0;
        newHelpDialogFragment.setBundleArguments(context, hasStartPage ? 0 : 1, 0);
        return newHelpDialogFragment;
    }

    /**
     * Provides a new instance of the dialog
     *
     * @param context
     *     Current context object
     * @param category
     *     Help category to open
     * @param subcategory
     *     Help subcategory to open
     * @return New instance of the dialog
     */
    public static HelpDialogFragment newInstance(Context context, int category, int subcategory) {
        HelpDialogFragment newHelpDialogFragment = new HelpDialogFragment();
        newHelpDialogFragment.setBundleArguments(context, category, subcategory);
        return newHelpDialogFragment;
    }

    /**
     * Sets the content view inside a layout element
     *
     * @param contentLayout
     *     Layout to use
     * @param category
     *     Category of the help to include
     * @param subcategory
     *     Subcategory of the help to include
     */
    protected static void setContent(HelpDialogContentBinding contentLayout, int category, Integer subcategory) {
        if (contentLayout == null) return;

        // Set text and show/hide image
        contentLayout.helpDialogText.setText(getStringResource(contentLayout.getRoot().getContext(), category, subcategory));
        int drawableId = getResourceIdentifier(contentLayout.getRoot().getContext(), "drawable", category, subcategory);
        if (drawableId == 0) {
            contentLayout.helpDialogImage.setVisibility(View.GONE);
        } else {
            Drawable drawable = AppCompatResources.getDrawable(contentLayout.getRoot().getContext(), drawableId);

            // The drawable id tag may be replaced below by the animation tag, so the tag is only a
            // drawable id for non-animated images.
            contentLayout.helpDialogImage.setTag(drawableId);
            contentLayout.helpDialogImage.setImageDrawable(drawable);
            // The tag "animation<subcategory>" is what startAnimation and stopAnimation search
            // for; images on the start page (null subcategory) never get it, so they are never
            // animated.
            if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && subcategory != null
                    && (
                            drawable instanceof AnimatedVectorDrawable
                            || drawable instanceof AnimatedVectorDrawableCompat
                    )
            ) {
                // Create a tag to find the view and start the animation
                contentLayout.helpDialogImage.setTag("animation" + subcategory);
            }

            // Called after the drawable is set so the height cap applies to the new image; it does
            // nothing until the container has been laid out.
            setMaxImageHeight(contentLayout.helpDialogImage);
        }
    }

    /**
     * Sets the maximum height of an image
     *
     * @param imageView
     *     View to apply the maximum height on
     */
    protected static void setMaxImageHeight(ImageView imageView) {
        // The pager is looked up first, so pages inside it are sized relative to the pager height
        // rather than the static content area.
        View contentElement = imageView.getRootView().findViewById(R.id.helpDialogPager);
        if (contentElement == null) {
            contentElement = imageView.getRootView().findViewById(R.id.helpDialogContent);
        }
        if (contentElement == null) return;

        // Before layout the height is 0; returning keeps the previous max height instead of
        // setting it to 0.
        if (contentElement.getHeight() <= 0) return;

        // In landscape the image may take half of the content height, in portrait a third, e.g. a
        // 1200 px pager gives a 400 px cap in portrait.
        int divider = imageView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 3;
        int newMaxHeight = contentElement.getHeight() / divider;
        // Skipping an unchanged value avoids an extra invalidate on every page bind.
        if (imageView.getMaxHeight() == newMaxHeight) return;

        imageView.setMaxHeight(newMaxHeight);
        imageView.invalidate();
    }

    /**
     * Page fragment to contain each help page and reuse it later
     */
    public static class HelpPageFragment extends Fragment {

        /*** INHERITED METHODS ***/

        /**
         * {@inheritDoc}
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            HelpDialogContentBinding binding = HelpDialogContentBinding.inflate(inflater, container, false);
            // Store the binding for reuse
            binding.getRoot().setTag(binding);

            return binding.getRoot();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // The tag was set to the binding in onCreateView; relying on it avoids a second bind
            // call.
            HelpDialogContentBinding binding = (HelpDialogContentBinding) view.getTag();

            int category = getArguments() != null ? getArguments().getInt(ARGUMENT_NAME_CURRENT_CATEGORY, 0) : 0;
            int subcategory = getArguments() != null ? getArguments().getInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0) : 0;

            setContent(binding, category, subcategory);
        }

    }

    /**
     * Adapter to show multiple pages as swipeable steps
     */
    private class HelpPagerAdapter extends FragmentStateAdapter {

        /*** PRIVATE PROPERTIES ***/

        /** Used category */
        protected final int category;

        /** Contained page count */
        protected final int pageCount;

        /*** CONSTRUCTION ***/

        /**
         * Constructor
         *
         * @param fragment
         *     Parent fragment
         */
        public HelpPagerAdapter(HelpDialogFragment fragment) {
            super(fragment);

            // Get current category and determine page count
            category = fragment.getArguments() != null ? fragment.getArguments().getInt(ARGUMENT_NAME_CURRENT_CATEGORY, 0) : 0;
            int tempPageCount = 0;
            // Pages are counted by probing "help_<category>_0", "help_<category>_1", ... until the
            // first gap, so page resources must be numbered contiguously from 0; a gap hides all
            // later pages.
            while (getResourceIdentifier(fragment.getContext(), "string", category, tempPageCount) != 0) {
                ++tempPageCount;
            }
            pageCount = tempPageCount;
        }

        /*** INHERITED METHODS ***/

        /**
         * {@inheritDoc}
         */
        @Override
        public int getItemCount() {
            return pageCount;
        }

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment pageFragment = new HelpPageFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, category);
            // The page position is used directly as the subcategory, so page N shows
            // "help_<category>_N".
            arguments.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, position);
            pageFragment.setArguments(arguments);

            return pageFragment;
        }

    }

    /** Activity argument name for the current help category */
    protected static final String ARGUMENT_NAME_CURRENT_CATEGORY = "current_category";

    /** Activity argument name for the current help subcategory */
    protected static final String ARGUMENT_NAME_CURRENT_SUBCATEGORY = "current_subcategory";

    /** Activity argument name for the orientation */
    protected static final String ARGUMENT_NAME_CURRENT_ORIENTATION = "current_orientation";

    /** Whether to use the dialog animations or not */
    protected static volatile boolean USE_ANIMATIONS = true;

    /*** PRIVATE PROPERTIES ***/

    /** Root content view */
    private HelpDialogBinding mBinding;

    /*** INHERITED METHODS ***/

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getClassName() {
        return "HelpDialogFragment";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DialogCancelableHeaderBinding getHeader() {
        return mBinding.helpDialogHeader;
    }

    /**
     * Gets the title
     *
     * @return Title resource id
     */
    @Override
    protected int getTitle() {
        return getResourceIdentifier(getContext(), "string", "help");
    }

    /**
     * Checks whether a start page exists or not
     *
     * @return Whether a start page exists or not
     */
    protected boolean hasStartPage() {
        return getResourceIdentifier(getContext(), "string", 0, null) != 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = HelpDialogBinding.inflate(inflater, container, false);
        return mBinding;
    }

    /**
     * Creates a new dialog
     *
     * @param savedInstanceState
     *     If the dialog is being re-created from a
     *     previous saved state, this is the state.
     * @return A new Dialog instance to be displayed by the Fragment
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new BackPressDialog(requireContext(), getTheme());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        // Removing the swapped-in content first drops the pager and start views before the binding
        // is released.
        mBinding.helpDialogContentContainer.removeAllViews();

        super.onDestroyView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get category arguments
        int category = 0;
        int subcategory = 0;
        if (getArguments() != null) {
            category = getArguments().getInt(ARGUMENT_NAME_CURRENT_CATEGORY, 0);
            subcategory = getArguments().getInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0);
        }

        // Category 0 means the start page; any other value opens that category's pager.
        if (category == 0) {
            createStartLayout();
        } else {
            createPageLayout(category, subcategory);
        }
    }
    /*** PROTECTED INTERFACE ***/

    /**
     * Creates an ordinary page layout
     *
     * @param category
     *     Category of the help to include
     * @param subcategory
     *     Subcategory of the help to include
     */
    protected void createPageLayout(int category, int subcategory) {
        // The dialog height is fixed before the pager is inflated, because the pager needs a
        // bounded height to measure its pages.
        updateContentHeight();

        // Use pager layout instead
        mBinding.helpDialogHeader.alertTitle.setText(getStringResource(requireContext(), category, null));
        mBinding.helpDialogContentContainer.removeAllViews();
        HelpDialogPagerBinding helpPagerLayout = HelpDialogPagerBinding.inflate(getLayoutInflater(), mBinding.helpDialogContentContainer, true);
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(this);
        helpPagerLayout.helpDialogPager.setAdapter(pagerAdapter);
        // Only a nonzero page needs moving; without smooth scrolling the pager opens directly on
        // the requested page.
        if (subcategory > 0) helpPagerLayout.helpDialogPager.setCurrentItem(subcategory, false);
        updateScrollButtons(helpPagerLayout, subcategory);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                helpPagerLayout.helpDialogPagerTabs,
                helpPagerLayout.helpDialogPager,
                (tab, position) -> {
                }
        );
        helpPagerLayout.helpDialogPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The arguments are rewritten for each page shown so a recreated dialog reopens
                // on the same page.
                setBundleArguments(requireContext(), category, position);
                updateScrollButtons(helpPagerLayout, position);
                startAnimation(position);
            }
        });
        tabLayoutMediator.attach();
        // Add the custom tab indicator drawable
        for (int i = 0; i < helpPagerLayout.helpDialogPagerTabs.getTabCount(); ++i) {
            // Tabs exist only after attach(), so icons must be set after this call.
            helpPagerLayout.helpDialogPagerTabs.getTabAt(i).setIcon(R.drawable.shape_tab_indicator);
        }

        helpPagerLayout.helpDialogPagerNext.setOnClickListener(view -> {
            int currentItem = helpPagerLayout.helpDialogPager.getCurrentItem();
            stopAnimation(currentItem);
            // Going past the last page, or before the first, returns to the start layout and
            // resets the arguments to category 0.
            if (helpPagerLayout.helpDialogPager.getCurrentItem() == pagerAdapter.getItemCount() - 1) {
                setBundleArguments(requireContext(), 0, 0);
                createStartLayout();
            } else {
                helpPagerLayout.helpDialogPager.setCurrentItem(currentItem + 1, true);
            }
        });
        helpPagerLayout.helpDialogPagerBack.setOnClickListener(view -> {
            int currentItem = helpPagerLayout.helpDialogPager.getCurrentItem();
            stopAnimation(currentItem);
            if (helpPagerLayout.helpDialogPager.getCurrentItem() == 0) {
                setBundleArguments(requireContext(), 0, 0);
                createStartLayout();
            } else {
                helpPagerLayout.helpDialogPager.setCurrentItem(currentItem - 1, true);
            }
        });

        // Posted so the page views exist and carry their animation tags before the lookup.
        helpPagerLayout.helpDialogPager.post(() -> startAnimation(subcategory));
    }

    /**
     * Creates a start layout, that shows a button for each category
     */
    protected void createStartLayout() {
        updateContentHeight();

        // Create start layout
        mBinding.helpDialogContentContainer.removeAllViews();
        HelpDialogStartBinding startBinding = HelpDialogStartBinding.inflate(getLayoutInflater(), mBinding.helpDialogContentContainer, false);
        // The title resource "help" must exist; getString fails on id 0.
        mBinding.helpDialogHeader.alertTitle.setText(getContext().getString(getResourceIdentifier(getContext(), "string", "help")));
        setContent(startBinding.helpDialogContent, 0, null);

        // Add buttons for each chapter
        int sectionId = 1;
        String sectionText;
        // Section buttons are created for "help_1", "help_2", ... until the first missing title,
        // so categories must be numbered contiguously from 1.
        while ((sectionText = getStringResource(getContext(), sectionId, null)) != null) {
            Button sectionButton = new Button(new ContextThemeWrapper(mBinding.getRoot().getContext(), R.style.AppTheme_ButtonTheme), null, R.style.AppTheme_ButtonTheme);
            sectionButton.setText(sectionText);
            // A copy is needed because the lambda can only capture an effectively final value, and
            // sectionId keeps changing.
            int currentSectionId = sectionId;
            sectionButton.setOnClickListener(view -> {
                Bundle arguments = new Bundle();
                arguments.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, currentSectionId);
                arguments.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0);
                setArguments(arguments);
                createPageLayout(currentSectionId, 0);
            });

            startBinding.helpDialogButtons.addView(sectionButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ++sectionId;
        }

        // The start view is inflated without attaching it, filled, and only then added to the
        // container.
        mBinding.helpDialogContentContainer.addView(startBinding.getRoot());
    }

    /**
     * Sets the arguments bundle
     *
     * @param context
     *     Current context
     * @param category
     *     Category of the help to include
     * @param subcategory
     *     Subcategory of the help to include
     */
    protected void setBundleArguments(Context context, int category, Integer subcategory) {
        Bundle bundle = new Bundle();
        // The orientation is put under the category key and is overwritten on the next line, so
        // the bundle ends up holding only the category and subcategory.
        bundle.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, context.getResources().getConfiguration().orientation);
        bundle.putInt(ARGUMENT_NAME_CURRENT_CATEGORY, category);
        // A null subcategory is stored as page 0.
        if (subcategory == null) {
            bundle.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, 0);
        } else {
            bundle.putInt(ARGUMENT_NAME_CURRENT_SUBCATEGORY, subcategory);
        }
        setArguments(bundle);
    }

    /**
     * Starts the image animation for the currently visible image
     *
     * @param position
     *     Zero based subcategory position, to start
     */
    protected void startAnimation(int position) {
        // The animation tag is only set on API 23 and above, so older versions cannot find
        // anything to animate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        final ImageView imageView = mBinding.getRoot().findViewWithTag("animation" + position);
        if (imageView == null) return;

        if (imageView.getDrawable() instanceof AnimatedVectorDrawable) {
            // Repeat vector drawable animation
            final AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) imageView.getDrawable();
            animatedDrawable.reset();
            // With USE_ANIMATIONS off the drawable is reset but not started; the restart callback
            // is still registered.
            if (USE_ANIMATIONS) animatedDrawable.start();
            // Remove any callbacks registered before
            animatedDrawable.clearAnimationCallbacks();
            animatedDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    // Restart the animation after it ended
                    imageView.post(animatedDrawable::start);
                }
            });
        } else if (imageView.getDrawable() instanceof AnimatedVectorDrawableCompat) {
            // Repeat vector drawable animation
            final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) imageView.getDrawable();
            // setVisible with restart true resets the compat drawable to its first frame.
            animatedDrawable.setVisible(true, true);
            if (USE_ANIMATIONS) animatedDrawable.start();
            // Remove any callbacks registered before
            animatedDrawable.clearAnimationCallbacks();
            animatedDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    // Restart the animation after it ended
                    imageView.post(animatedDrawable::start);
                }
            });
        }
    }

    /**
     * Stops the current image animation
     *
     * @param position
     *     Zero based subcategory position, to stop
     */
    protected void stopAnimation(int position) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        final ImageView imageView = mBinding.getRoot().findViewWithTag("animation" + position);
        if (imageView == null) return;

        if (imageView.getDrawable() instanceof AnimatedVectorDrawable) {
            // Stop vector drawable animation
            final AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) imageView.getDrawable();
            if (USE_ANIMATIONS) animatedDrawable.stop();
            // Clearing the callback stops the endless restart loop registered by startAnimation.
            animatedDrawable.clearAnimationCallbacks();
        } else if (imageView.getDrawable() instanceof AnimatedVectorDrawableCompat) {
            // Stop vector drawable animation
            final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) imageView.getDrawable();
            if (USE_ANIMATIONS) animatedDrawable.stop();
            animatedDrawable.clearAnimationCallbacks();
        }
    }

    /**
     * Updates the heights of the dialog and its content container
     */
    protected void updateContentHeight() {
        Integer contentHeight = null;
        if (getActivity() != null) {
            View activityContentView = getActivity().findViewById(android.R.id.content);
            if (activityContentView != null) {
                contentHeight = activityContentView.getHeight();
                Log.d("HelpDialogFragment", "Activity content height found: " + contentHeight);
            }
        }

        // Falls back to the dialog context when the fragment is not attached.
        Context currentContext = getContext() != null ? getContext() : getDialog() != null ? getDialog().getContext() : null;
        if (currentContext != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) currentContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                if (contentHeight == null || contentHeight <= 0) {
                    // Without an activity content height, the display height minus 38 dp is used,
                    // e.g. 2000 px at density 2 gives 1924 px.
                    contentHeight = (int) (displayMetrics.heightPixels - 38 * displayMetrics.density);
                    Log.d("HelpDialogFragment", "Window height found");
                }
            }
        }

        final ViewGroup.LayoutParams dialogLayoutParams = mBinding.helpDialog.getLayoutParams();
        final ViewGroup.LayoutParams containerLayoutParams = mBinding.helpDialogContentContainer.getLayoutParams();
        if (contentHeight != null) {
            // The dialog takes 90% of the available height; a container height of 0 lets its
            // layout weight fill the rest.
            dialogLayoutParams.height = (int) (contentHeight * 0.9);
            containerLayoutParams.height = 0;
        } else {
            dialogLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Updates the scroll buttons
     *
     * @param helpPagerLayout
     *     Layout, that contains the buttons
     * @param position
     *     Current page position
     */
    protected void updateScrollButtons(HelpDialogPagerBinding helpPagerLayout, int position) {
        // When a start page exists both buttons always stay visible, since either end returns to
        // the start layout; otherwise the first page hides Back and the last page hides Next.
        if (!hasStartPage()) {
            int pagerSize = helpPagerLayout.helpDialogPager.getAdapter().getItemCount();
            // Inside this branch hasStartPage() is always false, so only the position decides the
            // visibility.
            helpPagerLayout.helpDialogPagerBack.setVisibility(position > 0 || hasStartPage() ? View.VISIBLE : View.GONE);
            helpPagerLayout.helpDialogPagerNext.setVisibility(position < pagerSize - 1 || hasStartPage() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Dialog, that listens to the back press button
     */
    private class BackPressDialog extends Dialog {

        /*** CONSTRUCTION ***/

        /**
         * Basic constructor
         *
         * @param context
         *     Current context
         * @param themeResId
         *     Theme resource id
         */
        public BackPressDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onBackPressed() {
            // Back leaves the pager for the start layout only if a start page exists; otherwise it
            // closes the dialog.
            if (
                    getWindow().findViewById(R.id.helpDialogPager) != null
                    && hasStartPage()
            ) {
                // Jump back to the start layout
                stopAnimation(((ViewPager2) getWindow().findViewById(R.id.helpDialogPager)).getCurrentItem());
                setBundleArguments(requireContext(), 0, 0);
                createStartLayout();
            } else {
                super.onBackPressed();
            }
        }

    }

}
