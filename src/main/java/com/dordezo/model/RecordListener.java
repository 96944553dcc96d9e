package com.dordezo.model;

/**
 * Callback interface whose one method receives a selected SerializableRecord.
 */
public interface RecordListener 
{
	void onRecordSelected(SerializableRecord r);
}
