package state;

import app.brush.listener.PointListener;

/** Point callback task, marks itself finished and passes the point to the callback. */
public final class PointCallbackTask implements Runnable
{
	public PointListener callback;

	public boolean finished;

	public float pointX;
	public float pointY;


	@Override
	public final void run()
	{
		// Set before the callback runs, so it stays true even if the callback throws.
		this.finished = true;

		float aX = this.pointX;
		float aY = this.pointY;
		PointListener callback = this.callback;

		if(null != callback)
		{
			callback.onPoint(aX, aY);
		}
	}
}
