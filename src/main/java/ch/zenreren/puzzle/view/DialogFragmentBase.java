/*
 * Base for dialogs that share a header with a title and a close button. Subclasses supply the view
 * binding, header, title resource and screen name. onCreateView inflates the binding,
 * onViewCreated fills the header, and onResume reports the screen name to the lazily obtained
 * Firebase service. onDismiss forwards the dismissal to the host activity when that activity
 * listens for it.
 */
package ch.zenreren.puzzle.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class DialogFragmentBase extends InjectableDialogFragment {

  @Inject
  protected Lazy<FirebaseService> mFirebaseService;

  protected abstract String getClassName();

  protected abstract DialogCancelableHeaderBinding getHeader();

  protected abstract int getTitle();

  protected abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // inflateBinding must keep its binding, because getHeader is called afterwards in
    // onViewCreated and reads from it.
    return inflateBinding(inflater, container).getRoot();
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);

    final FragmentActivity parent = getActivity();
    // The instanceof check also covers a detached fragment, since getActivity() then returns null
    // and the forward is skipped.
    if (parent instanceof DialogInterface.OnDismissListener) {
      ((DialogInterface.OnDismissListener) parent).onDismiss(dialog);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The first call here fetches the Firebase service from its provider; later resumes reuse that
    // same instance.
    mFirebaseService.get().setCurrentScreen(getClassName(), null);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getHeader().alertTitle.setText(getTitle());
    getHeader().alertTitleClose.setOnClickListener(buttonView -> {
      dismiss();
    });

    // Read once here, so a subclass must call setCancelable before super.onViewCreated for the
    // close button to match.
    getHeader().alertTitleClose.setVisibility((this.isCancelable() ? View.VISIBLE : View.GONE));
  }

}
