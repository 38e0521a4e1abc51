/*
 * Keeps one shared instance each of four scheduler types, each in its own nested holder class. A
 * holder class is initialized on first use, so its scheduler is created only when, for example,
 * its provider's call runs. The static block passes one provider per scheduler to
 * SchedulerInitializer in a fixed order: trampoline, io, single, then new-thread. It keeps the
 * returned Schedulers for io and single as second and third.
 */
package app.singletons;

import java.util.concurrent.Callable;

import hooks.SchedulerInitializer;
import rx.Scheduler;
import schedulers.IoScheduler;
import rx.scheduler.NewThreadScheduler;
import schedulers.SingleScheduler;
import schedulers.TrampolineScheduler;

public final class SharedInstances {

  public static final class HolderA {

    public static final IoScheduler instance = new IoScheduler();
  }

  public static final class HolderB {

    public static final SingleScheduler instance = new SingleScheduler();
  }

  public static final class HolderC {

    public static final NewThreadScheduler instance = new NewThreadScheduler();
  }

  public static final class HolderG {

    public static final TrampolineScheduler instance = new TrampolineScheduler();
  }

  public static final class ProviderA implements Callable {

    @Override
    public final Object call() {
      return HolderA.instance;
    }
  }

  public static final class ProviderG implements Callable {

    @Override
    public final Object call() {
      return HolderG.instance;
    }
  }

  /**
   * ProviderE supplies the HolderC new-thread scheduler.
   */
  public static final class ProviderE implements Callable {

    @Override
    public final Object call() {
      return HolderC.instance;
    }
  }

  /**
   * ProviderD supplies the HolderB single scheduler.
   */
  public static final class ProviderD implements Callable {

    @Override
    public final Object call() {
      return HolderB.instance;
    }
  }

  public static final Scheduler second;

  public static final Scheduler third;

  static {
    // The results of the first and last calls are discarded; only the io and single results are
    // kept in fields.
    SchedulerInitializer.initialize(new ProviderG());
    second = SchedulerInitializer.initialize(new ProviderA());
    third = SchedulerInitializer.initialize(new ProviderD());
    SchedulerInitializer.initialize(new ProviderE());
  }
}
