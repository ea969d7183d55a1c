/*
 * Binds the expandable_text_view layout and also exposes the root itself as consentListItem. The
 * root is a LinearLayout row with a title, a description, an expand button and a switch, all four
 * required. Because the root is cast before any lookup, a root that is not a LinearLayout fails
 * with ClassCastException before any child is searched. A missing child raises a
 * NullPointerException that names its resource.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableTextViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView.
   */
  public final LinearLayout consentListItem;

  public final TextView consentListItemDescription;

  public final ImageButton consentListItemExpand;

  public final SwitchCompat consentListItemSwitch;

  public final TextView consentListItemTitle;

  private ExpandableTextViewBinding(final LinearLayout rootView,
      final LinearLayout consentListItem, final TextView consentListItemDescription,
      final ImageButton consentListItemExpand,
      final SwitchCompat consentListItemSwitch,
      final TextView consentListItemTitle) {
    this.rootView = rootView;
    this.consentListItem = consentListItem;
    this.consentListItemDescription = consentListItemDescription;
    this.consentListItemExpand = consentListItemExpand;
    this.consentListItemSwitch = consentListItemSwitch;
    this.consentListItemTitle = consentListItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExpandableTextViewBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandableTextViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so that bind runs on the view alone; parent must be non-null only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.expandable_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableTextViewBinding bind(final View rootView) {
    int id;

    // Cast once up front. The lookups below search this cast reference, while error messages read
    // resources through rootView, which is the same view.
    LinearLayout view = (LinearLayout) rootView;
    final LinearLayout consentListItem;
    final TextView consentListItemDescription;
    final ImageButton consentListItemExpand;
    final SwitchCompat consentListItemSwitch;
    final TextView consentListItemTitle;

    consentListItem = view;

    id = R.id.consentListItemDescription;
    // Checks run in the order description, expand button, switch, title; the first absent ID ends
    // binding and is the one named.
    consentListItemDescription = ViewBindings.findChildViewById(view, id);
    if (consentListItemDescription == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.consentListItemExpand;
    consentListItemExpand = ViewBindings.findChildViewById(view, id);
    if (consentListItemExpand == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.consentListItemSwitch;
    consentListItemSwitch = ViewBindings.findChildViewById(view, id);
    if (consentListItemSwitch == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.consentListItemTitle;
    consentListItemTitle = ViewBindings.findChildViewById(view, id);
    if (consentListItemTitle == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again here, but it is the same object as view and consentListItem.
    return new ExpandableTextViewBinding((LinearLayout) rootView, consentListItem, consentListItemDescription, consentListItemExpand, consentListItemSwitch, consentListItemTitle);
  }
}
