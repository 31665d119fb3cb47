package com.zalmezo.lib1.system;

/**
 * Callbacks for mail availability and for the outcome of each send attempt.
 */
public interface IMailSender {
	// This method is called when mail is available.
	public void IMailSender_mailIsAvailable();
	
	// This method is called when mail is not available.
	public void IMailSender_mailIsNotAvailable();
	
	// This method is called after a mail send attempt succeeds.
	public void IMailSender_sendMail_Success();
	
	// This method is called after a mail send attempt fails.
	public void IMailSender_sendMail_Failure();

} // end of interface IMailSender
