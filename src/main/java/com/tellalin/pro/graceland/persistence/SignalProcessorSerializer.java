package com.tellalin.pro.graceland.persistence;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class serializer for SignalProcessor objects.
 * 
 */
public class SignalProcessorSerializer implements Serializable
{
	/**
	 * Each chain group is optional and stays null until its setter is called; the getters return
	 * null in that case.
	 */
	private AudioInputChainGroupSerializer _audioInputChainGroupSerializer;
	private AudioOutputChainGroupSerializer _audioOutputChainGroupSerializer;
	private SenseMicrophoneChainGroupSerializer _senseMicrophoneChainGroupSerializer;
	private DirectInChainGroupSerializer _directInChainGroupSerializer;
	private LineOutChainGroupSerializer _lineOutChainGroupSerializer;
	private MusicOnHoldChainGroupSerializer _musicOnHoldChainGroupSerializer;
	private RemoteControlChainGroupSerializer _remoteControlChainGroupSerializer;

	/**
	 * Shared by all instances. It is null until the first unmarshal call fills it.
	 */
	static Class cachedClass;
	
	
	/**
	 * Get the AudioInputChainGroupSerializer.
	 * 
	 * @return the AudioInputChainGroupSerializer
	 */
	public AudioInputChainGroupSerializer getAudioInputChainGroupSerializer()
	{
		return this._audioInputChainGroupSerializer;
	}
	
	/**
	 * Get the AudioOutputChainGroupSerializer.
	 * 
	 * @return the AudioOutputChainGroupSerializer
	 */
	public AudioOutputChainGroupSerializer getAudioOutputChainGroupSerializer()
	{
		return this._audioOutputChainGroupSerializer;
	}
	
	/**
	 * Get the DirectInChainGroupSerializer.
	 * 
	 * @return the DirectInChainGroupSerializer
	 */
	public DirectInChainGroupSerializer getDirectInChainGroupSerializer()
	{
		return this._directInChainGroupSerializer;
	}
	
	/**
	 * Get the LineOutChainGroupSerializer.
	 * 
	 * @return the LineOutChainGroupSerializer
	 */
	public LineOutChainGroupSerializer getLineOutChainGroupSerializer()
	{
		return this._lineOutChainGroupSerializer;
	}
	
	/**
	 * Get the MusicOnHoldChainGroupSerializer.
	 * 
	 * @return the MusicOnHoldChainGroupSerializer
	 */
	public MusicOnHoldChainGroupSerializer getMusicOnHoldChainGroupSerializer()
	{
		return this._musicOnHoldChainGroupSerializer;
	}
	
	/**
	 * Get the RemoteControlChainGroupSerializer.
	 * 
	 * @return the RemoteControlChainGroupSerializer
	 */
	public RemoteControlChainGroupSerializer getRemoteControlChainGroupSerializer()
	{
		return this._remoteControlChainGroupSerializer;
	}
	
	/**
	 * Get the SenseMicrophoneChainGroupSerializer.
	 * 
	 * @return the SenseMicrophoneChainGroupSerializer
	 */
	public SenseMicrophoneChainGroupSerializer getSenseMicrophoneChainGroupSerializer()
	{
		return this._senseMicrophoneChainGroupSerializer;
	}
	
	/**
	 * Is valid object.
	 * 
	 * @return true, if is valid
	 */
	public boolean isValid()
	{
		// Only ValidationException becomes false. Runtime exceptions thrown during validation
		// still propagate to the caller.
		try
		{
			this.validate();
		}
		catch (ValidationException vex)
		{
			return false;
		}

		return true;
	}
	
	/**
	 * Marshal the object to the writer.
	 * 
	 * @param out
	 * 			the out
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void marshal(Writer out) throws MarshalException, ValidationException
	{
		// Castor marshals whichever groups are set at the moment of the call, so set all of them
		// before calling this.
		Marshaller.marshal(this, out);
	}

	/**
	 * Marshaler the object to the content handler.
	 * 
	 * @param handler
	 * 			the handler
	 * 
	 * @throws IOException
	 * 			Signals that an I/O exception has occurred.
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException
	{
		// Sends SAX events to the handler instead of writing text, so the caller decides where the
		// XML ends up.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Set the AudioInputChainGroupSerializer.
	 * 
	 * @param audioInputChainGroupSerializer
	 * 			the AudioInputChainGroupSerializer
	 */
	public void setAudioInputChainGroupSerializer(AudioInputChainGroupSerializer audioInputChainGroupSerializer)
	{
		// Stores the given reference without copying, so later changes to that group show up in
		// the next marshal. Null clears the group.
		this._audioInputChainGroupSerializer = audioInputChainGroupSerializer;
	}
	
	/**
	 * Set the AudioOutputChainGroupSerializer.
	 * 
	 * @param audioOutputChainGroupSerializer
	 * 			the AudioOutputChainGroupSerializer
	 */
	public void setAudioOutputChainGroupSerializer(AudioOutputChainGroupSerializer audioOutputChainGroupSerializer)
	{
		this._audioOutputChainGroupSerializer = audioOutputChainGroupSerializer;
	}
	
	/**
	 * Set the DirectInChainGroupSerializer.
	 * 
	 * @param directInChainGroupSerializer
	 * 			the DirectInChainGroupSerializer
	 */
	public void setDirectInChainGroupSerializer(DirectInChainGroupSerializer directInChainGroupSerializer)
	{
		// Like the other setters, this keeps the caller's object rather than a copy.
		this._directInChainGroupSerializer = directInChainGroupSerializer;
	}
	
	/**
	 * Set the LineOutChainGroupSerializer.
	 * 
	 * @param lineOutChainGroupSerializer
	 * 			the LineOutChainGroupSerializer
	 */
	public void setLineOutChainGroupSerializer(LineOutChainGroupSerializer lineOutChainGroupSerializer)
	{
		this._lineOutChainGroupSerializer = lineOutChainGroupSerializer;
	}
	
	/**
	 * Sets the MusicOnHoldChainGroupSerializer.
	 * 
	 * @param musicOnHoldChainGroupSerializer
	 * 			the MusicOnHoldChainGroupSerializer
	 */
	public void setMusicOnHoldChainGroupSerializer(MusicOnHoldChainGroupSerializer musicOnHoldChainGroupSerializer)
	{
		this._musicOnHoldChainGroupSerializer = musicOnHoldChainGroupSerializer;
	}
	
	/**
	 * Set the RemoteControlChainGroupSerializer.
	 * 
	 * @param remoteControlChainGroupSerializer
	 * 			the RemoteControlChainGroupSerializer
	 */
	public void setRemoteControlChainGroupSerializer(RemoteControlChainGroupSerializer remoteControlChainGroupSerializer)
	{
		this._remoteControlChainGroupSerializer = remoteControlChainGroupSerializer;
	}
	
	/**
	 * Set the SenseMicrophoneChainGroupSerializer.
	 * 
	 * @param senseMicrophoneChainGroupSerializer
	 * 			the SenseMicrophoneChainGroupSerializer
	 */
	public void setSenseMicrophoneChainGroupSerializer(SenseMicrophoneChainGroupSerializer senseMicrophoneChainGroupSerializer)
	{
		this._senseMicrophoneChainGroupSerializer = senseMicrophoneChainGroupSerializer;
	}

	/**
	 * Unmarshal the object.
	 * 
	 * @param reader
	 * 			the reader
	 * 
	 * @return the signal processor serializer
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
    public static SignalProcessorSerializer unmarshal(Reader reader) throws MarshalException, ValidationException
    {		
		// The class is looked up by its full name on the first call and cached. The string has to
		// follow any rename or move of this class.
		return (SignalProcessorSerializer)Unmarshaller.unmarshal(((cachedClass == null)?(cachedClass= loadClass("com.tellalin.pro.graceland.persistence.SignalProcessorSerializer")):cachedClass), reader);
    }
	
	/**
	 * Validate the object.
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void validate() throws ValidationException
	{
		// A new Validator is created per call, so nothing is carried over between validations.
		Validator validator= new Validator();
		validator.validate(this);	
	}

	/**
	 * Load class.
	 * 
	 * @param className
	 * 			the class name
	 * 
	 * @return the class
	 */
	static Class loadClass(String className)
	{
		try
		{
			// A missing class surfaces as NoClassDefFoundError, an Error, so the unmarshal
			// signature stays unchanged.
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
