package com.qn.device.out;

public class Preloader {
    public static class PreloaderHolder {
        // Creates an instance when the holder class is initialized.
        static {
            new Preloader();
        }
    }
}
