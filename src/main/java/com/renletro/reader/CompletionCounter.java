package com.renletro.reader;

class CompletionCounter {
	final ReaderServerManager owner;
	int done;
	int total;

	CompletionCounter(ReaderServerManager readerServerManager,
			int done, int total) {
		this.owner = readerServerManager;
		this.done = done;
		this.total = total;
	}

	synchronized void markDone() {
		this.done += 1;
	}

	synchronized boolean isAllDone() {
		return this.done == this.total;
	}
}
