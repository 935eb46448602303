package com.jalbeza.app.bomb_explosion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class DataBindingTriggerClass {
}
