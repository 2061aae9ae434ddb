/*
 * Holds the event types posted when an app operation fails.
 */
package com.fensabex.railways.app.events;

public class AppEvents {
	
	
	public static class FailureEvent{
		private String error;
		private String pnr;
		public FailureEvent(String error,String pnr){
			this.error=error;
			this.pnr=pnr;
		}
		/**
		 * With this constructor the pnr stays null, so getPnr returns null.
		 */
		public FailureEvent(String error){
			this.error=error;
		}
		public String getError(){
			return error;
		}
		public String getPnr(){
			return pnr;
		}
	}
}
