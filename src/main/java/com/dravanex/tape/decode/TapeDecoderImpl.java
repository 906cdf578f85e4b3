/*
 * Tape decoder holding a reference to a service manager and a raw list of data; this class assigns
 * neither.
 */
package com.dravanex.tape.decode;

import com.dravanex.tape.ble.TapeBleServiceManager;

import java.util.ArrayList;

public class TapeDecoderImpl implements TapeDecoder {

    public TapeBleServiceManager bleService;


    public ArrayList dataList;


}
