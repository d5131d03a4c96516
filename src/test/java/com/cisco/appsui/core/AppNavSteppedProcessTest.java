/*
 * Tests AppNavSteppedProcess, which renders an ordered list of step names with the current step
 * marked. The steps come either from a configuration file or from calls that add them in code.
 * Step numbers are one-based. The sample application's limits of 2 to 5 steps are enforced when
 * rendering, adding and loading from a file. The config helper writes temporary property files, so
 * files with duplicate steps or too many steps can be passed to the constructor.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppNavSteppedProcessTest extends TemplatesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rendersTheStepsOfAConfigFileWithTheCurrentOne() throws Exception {
		// Until a current step is set, the first step is rendered as current.
		AppNavSteppedProcess process = new AppNavSteppedProcess(new PropertyReader("sampleApp"), data("SteppedProcess.properties"));
		assertEquals("<ol class=\"stepped-process\"><li class=\"current\">Select</li><li>Review</li><li>Submit</li></ol>",
				process.getAppNavSteppedProcess());
		process.setCurrentAppNavSteppedProcessStep(2);
		assertEquals(2, process.getCurrentAppNavSteppedProcessStep());
		assertEquals("<ol class=\"stepped-process\"><li>Select</li><li class=\"current\">Review</li><li>Submit</li></ol>",
				process.getAppNavSteppedProcess());
	}

	@Test
	public void stepsAreAddedAndRemovedOneByOne() throws Exception {
		AppNavSteppedProcess process = new AppNavSteppedProcess();
		process.addStep("Pay");
		process.addStep("Ship");
		// Trace: Pay, Ship, then inserting Order at 1 gives Order, Pay, Ship. Inserting Track at 4
		// appends it, and Rate makes five steps. Removing step 2 drops Pay, and removing Track
		// leaves Order, Ship, Rate, so current step 3 is Rate.
		process.addAppNavSteppedProcessStep(1, "Order");
		process.addAppNavSteppedProcessStep(4, "Track");
		process.addStep("Rate");
		process.removeAppNavSteppedProcessStep(2);
		process.removeAppNavSteppedProcessStep("Track");
		process.setCurrentAppNavSteppedProcessStep(3);
		assertEquals("<ol class=\"stepped-process\"><li>Order</li><li>Ship</li><li class=\"current\">Rate</li></ol>",
				process.getAppNavSteppedProcess());
	}

	@Test
	public void limitsDuplicatesAndRangesAreEnforced() throws Exception {
		final AppNavSteppedProcess process = new AppNavSteppedProcess();
		// Rendering needs at least two steps. An empty process and a one-step process fail with
		// different messages.
		assertFails("There are no steps defined", () -> process.getAppNavSteppedProcess());
		process.addStep("One");
		assertFails("Minimum 2 steps are mandatory. Current no of steps are 1", () -> process.getAppNavSteppedProcess());
		// Names are compared without regard to case, so ONE clashes with the existing One.
		assertFails("Duplicate Step Name", () -> { process.addStep("ONE"); return null; });
		assertFails("StepName is null", () -> { process.addStep(null); return null; });
		// With one step defined, inserting at 3 would leave a gap and is refused. Inserting at 0
		// gets the message that numbering starts from 1.
		assertFails("Invalid Step Number", () -> { process.addAppNavSteppedProcessStep(3, "Three"); return null; });
		assertFails("Invalid Step number 0. Minimum Step Limit is 2 and Maximum Step Limit is 5. And stepNumber should start from 1",
				() -> { process.addAppNavSteppedProcessStep(0, "Zero"); return null; });
		for (String step : new String[] { "Two", "Three", "Four", "Five" }) {
			process.addStep(step);
		}
		// Five steps fill the maximum, so even a position inside the list is refused with the
		// limit message.
		assertFails("Exceeding Maximum no of steps. The maximum Step Limit is 5",
				() -> { process.addAppNavSteppedProcessStep(5, "Six"); return null; });
		assertFails("You cannot set current step to 6. Step 6 does not exist.",
				() -> { process.setCurrentAppNavSteppedProcessStep(6); return null; });
		assertFails("Step number 6 does not exist", () -> { process.removeAppNavSteppedProcessStep(6); return null; });
		assertFails("Step Name Six does not exist", () -> { process.removeAppNavSteppedProcessStep("Six"); return null; });

		// The nine-name file is expected to fail on the Select and select clash, not on having
		// more than five steps.
		final PropertyReader reader = new PropertyReader("sampleApp");
		// the ninth step repeats the first
		final String duplicates = config("duplicates", "Select", "B", "C", "D", "E", "F", "G", "H", "select");
		assertFails("Duplicate step Name.", () -> new AppNavSteppedProcess(reader, duplicates));
		final String tooMany = config("tooMany", "A", "B", "C", "D", "E", "F");
		assertFails("Exceeding Maximum no of steps. The maximum limit is 5", () -> new AppNavSteppedProcess(reader, tooMany));
		// A file with a step for every entry of NUMBERS also goes over the limit.
		final String everyName = config("everyName", NUMBERS);
		assertFails("Exceeding Maximum no of steps. The maximum limit is 5", () -> new AppNavSteppedProcess(reader, everyName));
	}

	/**
	 * Writes one STEPPEDPROCESS.STEP.<word>.NAME line per step, keyed by the NUMBERS word at the
	 * same position, and returns the path of the new file. A call with more steps than NUMBERS has
	 * entries would run past the end of that array.
	 */
	private String config(String name, String... steps) throws Exception {
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < steps.length; i++) {
			lines.append("STEPPEDPROCESS.STEP.").append(NUMBERS[i]).append(".NAME=").append(steps[i]).append("\n");
		}
		return write(new File(folder.getRoot(), name + ".properties"), lines.toString()).getPath();
	}
}
