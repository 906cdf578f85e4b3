/*
 * Identifies an outgoing command by container index, command id and version, with equality and
 * hashing over all three so it can serve as a map key.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class CommandType {
	public int containerIdx = 0;
	public byte cmdId;  
	public byte version;  

	@Override  
	public final boolean equals(Object o) {  
		if (this == o)  
			return true;  
		if (o == null || getClass() != o.getClass())  
			return false;  

		CommandType cmd = (CommandType) o;  

		if (containerIdx != cmd.containerIdx) return false;  
		// Bytes compare by value, so two separately built instances with equal fields match.
		if (cmdId  != cmd.cmdId )return false;  
		return version == cmd.version;
	}  

	@Override  
	public final int hashCode() {  
		int result = containerIdx;  
		// The bytes widen to int with their sign kept; e.g. containerIdx 0, cmdId 2 and version 1
		// give (0*31+2)*31+1 = 63.
		result = 31 * result + cmdId;
		result = 31 * result + version;
		return result;  
	}

	@Override
	public final String toString() {
		return "CommandType{" +
				"containerIdx=" + containerIdx +
				", cmdID=" + cmdId +
				", version=" + version +
				'}';
	}
}
