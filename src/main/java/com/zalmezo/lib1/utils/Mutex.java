package com.zalmezo.lib1.utils;

/**
 * class Mutex <code>Mutex.java</code>
 *
 * Purpose: reentrant mutual-exclusion lock owned by a single thread at a time
 */
public class Mutex
{
	/**
	 * Owner and count are changed only inside synchronized methods.
	 */
	protected Thread itsLockHolder = null;  // The current thread holding mutex
	protected int itsLockHolderCount = 0;  // Multiple lock requests per thread counter
	protected int itsSleepTime = 100; // Interval between locks
	final static int kSleepTime = 100;


	/** Set sleep time in milliseconds
	 * @param theMilliSeconds
	 */
	//----> synchronized
	public synchronized void setSleepTime(int theMilliSeconds)
	{
		itsSleepTime = theMilliSeconds;
	}


	/** This method will wait until a mutex can be secured by the current thread.
	 * Wait-NOTIFY used for inter-thread communication.  A successful lock will
	 * set a Mutex instance variable to be the current thread.
	 */
	//----> synchronized
	public synchronized void lock()
	{
		// Re-checked after each wake-up, since another thread may take the lock first. Interrupts
		// are ignored, so lock() cannot be cancelled this way.
		while ( ! tryGetLock())
		// wait() forces the getting thread to give up the lock.
		{
			try
			{
				// wait releases this monitor, which lets the holder enter unlock.
				wait();
			}
			catch (Exception ex)
			{
			}
		}
	}


	/** This method will wait until a mutex can be secured by the current thread.
	 * This version will sleep between lock attempts and will not rely on the lock
	 * holding thread to trigger a notify() event.  A successful lock will set a Mutex
	 * instance variable to be the current thread.
	 */
	public void lockSleep()
	{
		// not synchronized, so the monitor is not held while sleeping
		while ( ! tryGetLock())
		{
			// Polls instead of waiting, because unlock's notify wakes only threads blocked in
			// lock().
			try
			{
				// Sleep for itsSleepTime milliseconds
				Thread.sleep(itsSleepTime);
			}
			catch(Exception ex)
			{
			}
		}
	}


	/**This method will unlock the mutex if the current thread was the lock
	 * holder.  The mutex is released once every lock() or lockSleep() call
	 * of the holder has been matched by an unlock().
	 */
	//----> synchronized
	public synchronized void unlock()
	{
		// Calls from a thread that does not hold the lock are ignored, so they cannot release
		// another thread's lock.
		if (getLockOwner() == Thread.currentThread())
		{
			itsLockHolderCount--; // These two are synchronized in that only
			// one thread can enter this synchronized
			// method at a time.
			if (itsLockHolderCount == 0)		// Mutex is now open
			{
				itsLockHolder = null;
				// Wakes one lock() waiter; lockSleep callers find the lock free on their next
				// poll.
				notify();  // Only one waiting thread gets notified
			}							
		}
	}


	/**This method will only get a lock for a Mutex if another lock
	 * isn't in place for that mutex.  This method is used to allow
	 * the same thread to lock the mutex multiple times.
	 */
	protected synchronized boolean tryGetLock()
	{
		boolean aGotLock = false;
		Thread aLockHolder = Thread.currentThread();

		if (itsLockHolder == null)
		{
			itsLockHolder = aLockHolder;  
			itsLockHolderCount = 1; 	// Counter only used by owning thread
			aGotLock = true;
		}
		else if (itsLockHolder == aLockHolder)	// Current thread is owner
		{
			// Reentrant: a thread that locks twice must unlock twice before others can get in.
			itsLockHolderCount++;
			aGotLock = true;			
		}
		return aGotLock;
	}


	/**Returns the Mutex Lock holding thread
	 */
	protected synchronized Thread getLockOwner()
	{
		return itsLockHolder;
	}
}
