/*
 * Abstracts starting a no-argument block and returns the Job that tracks it.
 */
package navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public interface CoroutineLauncher {
   Job launch(Function0<Unit> block);
}
