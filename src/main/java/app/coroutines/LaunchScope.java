package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

// The app's name for kotlinx.coroutines.CoroutineScope.
public interface LaunchScope extends CoroutineScope {
}
