/*
 * Navigation callback whose kind picks the action: kind 0 pops the current screen from the
 * navigator, and any other kind pushes a new CameraDestination built with fixed arguments.
 */
package app.feed;

import net.cylerel.app.camera.CameraDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigator.Navigator;

public final class CameraActionLambda implements Function0 {
	public CameraActionLambda(Navigator navigator, int kind) {
		this.kind = kind;
		this.controller = navigator;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.controller.pop();
				return Unit.INSTANCE;
			default:
				CameraDestination cameraDestination = new CameraDestination(0, 3);
				this.controller.push(cameraDestination);
				return Unit.INSTANCE;
		}
	}

	/**
	 * Set once by the constructor; only 0 is special, and every other value takes the push branch.
	 */
	public final int kind;

	public final Navigator controller;
}
