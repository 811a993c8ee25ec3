package app.util;

import android.content.Intent;

import u4.LifecycleHost;

/** Starts the given intent for a result from a fragment host. */
public final class FragmentIntentAction extends IntentAction {

		public final LifecycleHost fragment;
		public final Intent intent;

		public FragmentIntentAction(Intent intentToStart, LifecycleHost targetFragment) {

				intent = intentToStart;
				fragment = targetFragment;
		}

		@Override
		public final void run() {

				if (intent != null) {

						// Uses the same fixed request code 2 as ActivityIntentAction, and starts
						// nothing when the intent is null.
						fragment.startActivityForResult(intent, 2);
				}
		}
}
